/*
 * Runnable that calls OooO00o on the held FirebaseInstallations instance with its forceRefresh
 * flag; the only constructor sets that flag to false, so every run passes false.
 */
package app.base;

import com.google.firebase.installations.FirebaseInstallations;

public final class CallbackRunnable implements Runnable {
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public CallbackRunnable(FirebaseInstallations installations) {
        this.installations = installations;
        this.forceRefresh = false;
    }

    @Override
    public final void run() {
        installations.OooO00o(forceRefresh);
    }

}
