// Stand-in for AndroidAutoSize (me.jessyan:autosize, served only from JitPack): AutoSize.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {

    private AutoSize() {
    }

    /** Initialises AutoSizeConfig once. */
    public static void checkAndInit(Application application) {
        if (AutoSizeConfig.getInstance().getApplication() == null) {
            AutoSizeConfig.getInstance().init(application);
        }
    }
}
