package app.clicks;

import android.view.View;

import com.melvalia.today.fun.activity.guide.GuidePageActivity;

/**
 * The "next" button of a guide page: swiping is off, so it moves the pager to the page after
 * the given one.
 */
public final class GuidePageClickListener implements View.OnClickListener {
    public final GuidePageActivity activity;
    public final int page;

    public GuidePageClickListener(GuidePageActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        activity.viewpager.setCurrentItem(page + 1);
    }
}
