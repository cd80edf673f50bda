package app.handlers;

import android.view.View;

import com.melvalia.today.fun.MainActivity;

import app.binding.MainDrawerBinding;

/**
 * Click handler with a selector. 0: the home screen's menu button opens the drawer, or closes it
 * when it is open.
 */
public final class DrawerOrCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public DrawerOrCloseClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            MainDrawerBinding binding = activity.mBinding;
            if (binding.innerDrawer.isDrawerOpen(binding.navigationView)) {
                binding.innerDrawer.closeDrawer(binding.navigationView);
            } else {
                binding.innerDrawer.openDrawer(binding.navigationView);
            }
        }
    }
}
