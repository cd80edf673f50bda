/*
 * Shows the in-app rating popup as a DialogFragment: onCreateView inflates the layout, stores its
 * panels, cards and five stars in public fields, and wires each to a listener. The listeners in
 * this package share this instance and read and write those fields and ratingValue directly, so
 * the views must be bound before any of them runs. Star listeners set ratingValue, and the confirm
 * card uses it either to close with a thank-you toast or to switch to the thank-you panel.
 */
package com.melvalia.today.fun.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.statistics2.LogStatistics;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public final class RateDialog extends DialogFragment {
    /**
     * Image that the demo animation slides across the stars; its translation is reset to 0 on
     * dismiss.
     */
    public ImageView shineView;

    public ImageView headerImage;

    /**
     * First panel shown; the like and not-good cards hide it to move on.
     */
    public RelativeLayout introPanel;

    public CardView showRatingCard;

    public CardView resetCard;

    /**
     * Shown by RateResetClickListener when the user picks the not-good card.
     */
    public RelativeLayout feedbackPanel;

    public CardView feedbackCard;

    public CardView laterCard;

    /**
     * Star panel, shown by RateAnimateClickListener and replaced by thankPanel after a five-star
     * confirm.
     */
    public RelativeLayout ratingPanel;

    public RelativeLayout thankPanel;

    public CardView closeCard;

    public CardView cancelCard;

    /**
     * Star fields are declared out of order, but onCreateView binds each to the matching star id.
     */
    public ImageView star1;

    public ImageView star5;

    public ImageView star2;

    public ImageView star4;

    public ImageView star3;

    /**
     * Its inner rate_done_background gets the selected background once any star is chosen.
     */
    public CardView confirmCard;

    public CardView dismissCard;

    /**
     * Stars chosen, 1 to 5; it stays 0 until a star is tapped, and at 0 the confirm card only
     * stores the success flag and leaves the dialog open.
     */
    public int ratingValue = 0;

    /**
     * The dialog argument is only null-checked; the toast is built from the application context
     * and the custom toast layout, which lets callers show it right after dismiss().
     */
    public static void showThanksToast(RateDialog dialog) {
        Objects.requireNonNull(dialog);
        Toast toast = new Toast(App.getContext());
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.thank_you_share);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Creates a cancelable rating dialog and shows it on the activity's fragment manager under the
     * tag RateDialog; any exception is printed and swallowed, so the caller gets no signal of
     * failure.
     */
    public static void showRateDialog(Activity activity) {
        try {
            DialogFragment dialog = new RateDialog();
            App.getContext().getResources().getString(R.string.rate_dialog_title);
            App.getContext().getResources().getString(R.string.rate_dialog_content);
            dialog.setCancelable(true);
            dialog.show(activity.getFragmentManager(), "RateDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports a display event each time the view is created.
        LogStatistics.reportEventWithTwoPairs("normal_page", "rate_window", "page", "interaction", "display");
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it has to be
        // requested before the dialog's content is set.
        getDialog().requestWindowFeature(1);

        // Inflated without a parent, so no container applies layout parameters to the root.
        final View view = inflater.inflate(R.layout.layout_pop_rate, null);
        headerImage = (ImageView) view.findViewById(R.id.iv);
        introPanel = (RelativeLayout) view.findViewById(R.id.top_layout);
        showRatingCard = (CardView) view.findViewById(R.id.card_like);
        resetCard = (CardView) view.findViewById(R.id.card_not_good);
        feedbackPanel = (RelativeLayout) view.findViewById(R.id.bad_feedback_layout);
        feedbackCard = (CardView) view.findViewById(R.id.card_feedback);
        laterCard = (CardView) view.findViewById(R.id.card_cancel);
        ratingPanel = (RelativeLayout) view.findViewById(R.id.note);
        thankPanel = (RelativeLayout) view.findViewById(R.id.middle_layout);
        closeCard = (CardView) view.findViewById(R.id.card_close);
        cancelCard = (CardView) view.findViewById(R.id.card_thanks_cancel);
        shineView = (ImageView) view.findViewById(R.id.image);
        star1 = (ImageView) view.findViewById(R.id.star1);
        star2 = (ImageView) view.findViewById(R.id.star2);
        star5 = (ImageView) view.findViewById(R.id.star5);
        star4 = (ImageView) view.findViewById(R.id.star4);
        star3 = (ImageView) view.findViewById(R.id.star3);
        dismissCard = (CardView) view.findViewById(R.id.card_close_dialog);
        confirmCard = (CardView) view.findViewById(R.id.card_rate_done);
        // The close-dialog card only dismisses, with no flag or event.
        dismissCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        confirmCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The success flag is stored in MMKV on every confirm tap, before the rating is
                // checked, even when no star was chosen.
                MMKV.defaultMMKV().encode("Successful Rating", true);
                int rating = ratingValue;
                try {
                    // Ratings 1 to 4 each close the dialog and show the thank-you toast.
                    if (rating == 1) {
                        dismiss();
                        showThanksToast(RateDialog.this);
                        return;
                    }
                    if (rating == 2) {
                        dismiss();
                        showThanksToast(RateDialog.this);
                        return;
                    }
                    if (rating == 3) {
                        dismiss();
                        showThanksToast(RateDialog.this);
                        return;
                    }
                    if (rating == 4) {
                        dismiss();
                        showThanksToast(RateDialog.this);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // A five-star rating shows the thank-you panel instead of closing
                if (rating == 5 && thankPanel != null) {
                    ratingPanel.setVisibility(View.GONE);
                    thankPanel.setVisibility(View.VISIBLE);
                }
            }

        });
        // Each listener holds this dialog and changes its fields, so they are attached only after
        // every findViewById above.
        showRatingCard.setOnClickListener(new RateAnimateClickListener(this));
        resetCard.setOnClickListener(new RateResetClickListener(this));
        laterCard.setOnClickListener(new DismissClickListener(this));
        feedbackCard.setOnClickListener(new FeedbackClickListener(this));
        closeCard.setOnClickListener(new RateV2Dialog$7(this));
        cancelCard.setOnClickListener(new CloseClickListener(this));
        // Each star listener stores its own number and redraws all five stars; for example,
        // tapping star3 lights stars 1 to 3 and turns off 4 and 5.
        star1.setOnClickListener(new RateOptionOneListener(this));
        star2.setOnClickListener(new RateOptionTwoListener(this));
        star3.setOnClickListener(new RateOptionThreeListener(this));
        star4.setOnClickListener(new RateOptionFourListener(this));
        star5.setOnClickListener(new RateOptionFiveListener(this));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shineView.setTranslationX(0.0f);
        shineView.clearAnimation();
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public final void onResume() {
        // A transparent window background lets the layout's own cards form the visible dialog
        // instead of the default window frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
