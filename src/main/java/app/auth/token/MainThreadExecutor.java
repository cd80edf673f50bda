package app.auth.token;

import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzg;

import java.util.concurrent.Executor;

/** An {@link Executor} that posts to a handler on the main thread looper. */
public final class MainThreadExecutor implements Executor {

  /**
   * Shared instance; every newly constructed instance makes its own handler on the main looper.
   */
  public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

  public final zzg handler;

  public MainThreadExecutor() {
    handler = new zzg(Looper.getMainLooper());
  }

  @Override
  public final void execute(Runnable command) {
    handler.post(command);
  }
}
