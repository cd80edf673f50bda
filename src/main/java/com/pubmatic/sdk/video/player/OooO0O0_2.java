package com.pubmatic.sdk.video.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import ad.player.MediaPrepareTask;
import ad.player.SurfaceReleaseTask;

/**
 * The media player behind a video player view. The android MediaPlayer (OooOO0) is made and prepared
 * on the player's own thread (MediaPrepareTask); what it reports goes to the listener on the main
 * thread: prepared, progress each second while playing, completed, and errors.
 */
public final class OooO0O0_2 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /** Hears what the media player reports. */
    public interface OooO00o_2 {
        void onPrepared(int durationMs);

        void onProgress(int positionMs);

        void onCompletion();

        void onError(int what, String message);
    }

    public MediaPlayer OooOO0;

    /** The surface the video is drawn on, if the view has one. */
    public Surface surface;

    public final OooO00o_2 listener;

    private final HandlerThread thread = new HandlerThread("POBMediaPlayer");

    private final Handler playerHandler;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mediaPlayer = OooOO0;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                final int position = mediaPlayer.getCurrentPosition();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(position);
                    }
                });
            }
            playerHandler.postDelayed(this, 1000);
        }
    };

    public OooO0O0_2(String url, OooO00o_2 listener) {
        this.listener = listener;
        thread.start();
        playerHandler = new Handler(thread.getLooper());
        playerHandler.post(new MediaPrepareTask(this, url));
    }

    /**
     * Draws the video on the player's surface, if it has one; done before the source is prepared.
     */
    public static void OooO0oo(OooO0O0_2 player) {
        if (player.surface != null && player.OooOO0 != null) {
            player.OooOO0.setSurface(player.surface);
        }
    }

    /**
     * Stops the progress reports.
     */
    public static void OooO0o0(OooO0O0_2 player) {
        player.playerHandler.removeCallbacks(player.progressTask);
    }

    /**
     * Reports an error of the media player.
     */
    public void OooO0O0(final int what, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(what, message);
            }
        });
    }

    /**
     * Sets the volume of the left and right channel, 0 to 1.
     */
    public void OooO(final float left, final float right) {
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (OooOO0 != null) {
                    OooOO0.setVolume(left, right);
                }
            }
        });
    }

    /**
     * Releases the media player and its thread.
     */
    public void OooO0Oo() {
        playerHandler.post(new SurfaceReleaseTask(this));
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (OooOO0 != null) {
                    OooOO0.release();
                    OooOO0 = null;
                }
                thread.quit();
            }
        });
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        final int duration = mediaPlayer.getDuration();
        mediaPlayer.start();
        playerHandler.post(progressTask);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrepared(duration);
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        OooO0o0(this);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompletion();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        OooO0o0(this);
        OooO0O0(what, "MediaPlayer error " + what + ", " + extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    }
}
