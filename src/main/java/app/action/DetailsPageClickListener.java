package app.action;

import android.view.View;

import com.melvalia.today.fun.activity.guide.GuidePageActivity2;

/**
 * The second guide's first page button: swiping is off, so it moves the pager to the given page.
 */
public final class DetailsPageClickListener implements View.OnClickListener {
    public final GuidePageActivity2 activity;
    public final int page;

    public DetailsPageClickListener(GuidePageActivity2 activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        activity.viewpager.setCurrentItem(page);
    }
}
