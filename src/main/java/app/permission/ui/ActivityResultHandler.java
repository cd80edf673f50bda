/*
 * Responds to any activity result by ignoring its value and having the host dispatch a new
 * o000OOo_2 built from that same host.
 */
package app.permission.ui;

import androidx.activity.result.ActivityResultCallback;

import app.permission.Constants;
import app.permission.o000OOo_2;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final Constants host;

    @Override
    public final void onActivityResult(Object obj) {
        Constants fragment = host;
        int ignored = Constants.MODE;
        fragment.dispatch(new o000OOo_2(fragment));
    }

    public ActivityResultHandler(Constants host) {
        this.host = host;
    }
}
