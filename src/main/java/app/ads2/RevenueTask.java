package app.ads2;

import com.evtavia.fcm.beans.DialogBeans;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;
import com.melvalia.today.fun.utils.billing.BillingType;

import app.messaging.DialogMessageManager;

/**
 * Actions the video paywall hands to the billing; kind picks which. 0: the product details have
 * arrived, so the page shows the saved prices again, as initView lays them out. 1: a purchase update held no product of the
 * page and the user has no subscription, so the page says the payment failed. 4: a local dialog's
 * notification was posted, so the dialog counts as shown.
 */
public final class RevenueTask implements Action0 {
    public final Object target;
    public final int kind;

    public RevenueTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call() {
        if (kind == 4) {
            DialogMessageManager.getInstance().markDialogShown(((DialogBeans) target).getId());
            return;
        }
        SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
        if (activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                if (activity.selectedOption == 1 || activity.selectedOption == 2) {
                    activity.descriptionText.setText(activity.buildPriceText(activity.selectedOption == 2));
                }
                String monthPrice = activity.getSubscriptionPrice(activity.getProductId(), BillingType.MONTH);
                String yearPrice = activity.getSubscriptionPrice(activity.getProductId(), BillingType.YEAR);
                activity.monthPriceText.setText(String.format(activity.getString(R.string.price_per_month_format), monthPrice));
                activity.monthBillingText.setText(String.format(activity.getString(R.string.price_billing_format), monthPrice));
                activity.monthDiscountText.setText(String.format(activity.getString(R.string.price_per_month_discount_format), activity.getDefaultPrice()));
                activity.monthSubtitleText.setText(String.format(activity.getString(R.string.price_per_month_subtitle_format), activity.getDefaultPrice()));
                activity.yearPriceText.setText(String.format(activity.getString(R.string.price_per_year_format), yearPrice));
                activity.yearBillingText.setText(String.format(activity.getString(R.string.price_per_year_billing_format), yearPrice));
                return;
            default:
                activity.showToast("Payment fail, please try again.");
        }
    }
}
