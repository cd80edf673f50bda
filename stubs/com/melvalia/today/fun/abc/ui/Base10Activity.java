// Stand-in for the outside "scene" SDK's scene screen (package com.melvalia.today.fun.abc.ui, not in
// the tree), which BasePlayerToolUtils.showDialog asks to open a scene of a type with its data. The
// SDK's screens can't be had, so the launch shows nothing.
package com.melvalia.today.fun.abc.ui;

import android.content.Context;
import android.os.Bundle;

public class Base10Activity {
    public static void sendLaunchIntent(Context context, String type, Bundle extras) {
    }
}
