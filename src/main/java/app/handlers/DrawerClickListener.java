/*
 * Click handler that closes the main activity's navigation drawer, whichever view was tapped.
 */
package app.handlers;

import android.view.View;

import com.melvalia.today.fun.MainActivity;

import app.binding.MainDrawerBinding;

public final class DrawerClickListener
implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The binding is read at click time, so the activity must have set mBinding before any
        // click arrives.
        MainDrawerBinding binding = this.activity.mBinding;
        binding.innerDrawer.closeDrawer(binding.navigationView);
    }
}
