package app.action;

import android.view.View;

import com.github.dranorix.activity.FestivalActivity;

/**
 * Click listener of several screens; kind picks the branch. 1: the festival page's month card
 * selects the month period.
 */
public final class SoundTypeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SoundTypeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                FestivalActivity activity = (FestivalActivity) target;
                activity.selectedTab = 1;
                activity.applyColorScheme();
                return;
            }
            default:
        }
    }
}
