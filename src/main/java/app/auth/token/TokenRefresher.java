/*
 * Owns the background thread and handler that run token refreshes, plus the timing state around
 * them. RefreshFailureListener updates that state and reposts the task, and
 * BackgroundRefreshListener removes the task from the handler. The constructor starts a dedicated
 * HandlerThread at background priority, binds a zzg handler to its looper and creates the
 * TokenRefreshTask that is posted to it.
 */
package app.auth.token;

import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzg;
import com.google.firebase.FirebaseApp;

public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");
    @VisibleForTesting
    public final zzg handler;
    @VisibleForTesting
    public final long refreshBufferMillis;
    /**
     * Volatile so that values written on one thread, as RefreshFailureListener does, are visible
     * to other threads.
     */
    @VisibleForTesting
    public volatile long expirationMillis;
    @VisibleForTesting
    public volatile long retryDelaySeconds;
    @VisibleForTesting
    public final TokenRefreshTask refreshTask;

    public TokenRefresher(FirebaseApp firebaseApp) {
        logger.v("Initializing TokenRefresher");
        firebaseApp = Preconditions.checkNotNull(firebaseApp);
        HandlerThread handlerThread = new HandlerThread("TokenRefresher", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new zzg(handlerThread.getLooper());
        firebaseApp.OooO00o();
        this.refreshTask = new TokenRefreshTask(this, firebaseApp.OooO0O0);
        // 300000 ms is five minutes.
        this.refreshBufferMillis = 300000;
    }
}
