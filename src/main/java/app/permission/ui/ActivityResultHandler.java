package app.permission.ui;

import androidx.activity.result.ActivityResultCallback;

import app.permission.o000000_2;
import app.permission.o000OOo_2;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final o000000_2 host;

    @Override
    public final void onActivityResult(Object obj) {
        o000000_2 fragment = host;
        int ignored = o000000_2.OooOOoo;
        fragment.OooO0OO(new o000OOo_2(fragment));
    }

    public ActivityResultHandler(o000000_2 host) {
        this.host = host;
    }
}
