package app.handlers;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.R;

/**
 * Names the home screen's tabs as the pager's pages come: pranks first, then jokes. The selected
 * tab is drawn in the dark text colour, the others in white.
 */
public final class MainTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.tab_prank : R.string.tab_jokes);
        MainActivity.Companion.setTabTextColor(activity, tab);
    }
}
