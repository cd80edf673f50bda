package app.ads.tasks;

import com.github.dranorix.activity.FestivalActivity;
import com.github.dranorix.utils.action.MiddleAction1;

/**
 * Receives a price from a product query; kind picks the branch. 3: the festival page's month price
 * is shown on its month card and texts.
 */
public final class MonthCallback implements MiddleAction1<String> {
    public final Object target;
    public final int kind;

    public MonthCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call(String price) {
        switch (kind) {
            case 3: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.monthPriceLabel = price;
                activity.applyColorScheme();
                return;
            }
            default:
        }
    }
}
