package app.handlers;

import android.app.Activity;
import android.view.View;

import com.melvalia.today.fun.MainActivity;

import app.binding.MainDrawerBinding;

/**
 * Click handler with a selector. 0: the home screen's menu button opens the drawer, or closes it
 * when it is open. 1: the lie detector's close button closes its screen.
 */
public final class DrawerOrCloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public DrawerOrCloseClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            MainDrawerBinding binding = ((MainActivity) activity).mBinding;
            if (binding.innerDrawer.isDrawerOpen(binding.navigationView)) {
                binding.innerDrawer.closeDrawer(binding.navigationView);
            } else {
                binding.innerDrawer.openDrawer(binding.navigationView);
            }
        } else if (type == 1) {
            activity.finish();
        }
    }
}
