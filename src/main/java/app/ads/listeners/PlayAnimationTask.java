/*
 * Runnable that is posted to the main thread once an animation file has been saved. It hands the
 * view and file to `FestivalManager.playCachedAnimation`, then starts the view's playback.
 */
package app.ads.listeners;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;

import app.core2.FestivalManager;

public final class PlayAnimationTask implements Runnable {
    public final Context context;
    public final LottieAnimationView animationView;
    public final File animationFile;

    public PlayAnimationTask(Context context, LottieAnimationView lottieAnimationView, File file) {
        this.context = context;
        this.animationView = lottieAnimationView;
        this.animationFile = file;
    }

    @Override
    public final void run() {
        FestivalManager.playCachedAnimation(this.animationView, this.animationFile);
        // `playAnimation` is called after `playCachedAnimation` returns, on the same thread.
        this.animationView.playAnimation();
    }
}
