// Stand-in for com.ironsource.sdk.controller.ControllerActivity (ironSource SDK): the screen the SDK
// shows its ads in; a close request finishes it.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
    public void onCloseRequested() {
        finish();
    }
}
