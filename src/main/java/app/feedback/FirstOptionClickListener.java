/*
 * Click handler for the first of four feedback type options. It shows option one's icon as checked
 * and the other three as unchecked, and mirrors that choice in the four flags on FeedBackActivity.
 */
package app.feedback;

import android.view.View;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.ui.activity.FeedBackActivity;

public final class FirstOptionClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FirstOptionClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.typeIconOne.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
        activity.typeIconThree.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
        activity.typeIconTwo.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
        activity.typeIconFour.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
        // Each of the four option listeners sets all four flags, so after any click exactly one is
        // true; here that is typeOneChecked.
        activity.typeTwoChecked = false;
        activity.typeOneChecked = true;
        activity.typeThreeChecked = false;
        activity.typeFourChecked = false;
    }
}
