// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): SimpleExoPlayer.
// Playback is handed to android.media.MediaPlayer: prepare() goes to STATE_BUFFERING and opens the
// media source's URI, STATE_READY once MediaPlayer is prepared (playing when playWhenReady is set),
// STATE_ENDED at the end unless it repeats, and an error reaches onPlayerError and STATE_IDLE.
// The mangled members the app calls are kept under their names.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private static final String TAG = "SimpleExoPlayer";

    private final Context context;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private MediaSource mediaSource;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int playbackState = STATE_IDLE;
    private boolean released;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored here; ExoPlayer uses the track selector to choose the tracks it plays.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        /**
         * Ignored here; ExoPlayer's load control decides how much it buffers.
         */
        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    /** addListener(listener) */
    public void OooOo0O(Player.Listener listener) {
        listeners.addIfAbsent(listener);
    }

    /** removeListener(listener) */
    public void OooO0Oo(Player.Listener listener) {
        listeners.remove(listener);
    }

    /** setMediaSource(mediaSource) */
    public void Oooo0oO(MediaSource source) {
        Oooo();
        releaseMediaPlayer();
        this.mediaSource = source;
        setState(STATE_IDLE);
    }

    public void prepare() {
        Oooo();
        if (released || mediaSource == null || mediaPlayer != null) {
            return;
        }
        setState(STATE_BUFFERING);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(repeatMode != REPEAT_MODE_OFF);
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && !mp.isLooping()) {
                setState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new PlaybackException("MediaPlayer error " + what + "/" + extra));
            }
            return true;
        });
        try {
            player.setDataSource(context, mediaSource.mediaItem.uri);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new PlaybackException("Source error", e));
        }
    }

    private void fail(PlaybackException error) {
        Log.w(TAG, "Playback error", error);
        releaseMediaPlayer();
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        playbackState = state;
        for (Player.Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        Oooo();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (Player.Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        Oooo();
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
    }

    /** Seeks in the current item to positionMs (command is the player command that asked for it). */
    public void Oooo00o(long positionMs, int command) {
        Oooo();
        // A seek made before READY or ENDED is dropped here; ExoPlayer keeps it and starts from
        // that position once prepared.
        if (mediaPlayer != null && playbackState != STATE_IDLE && playbackState != STATE_BUFFERING) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    /** stop() */
    public void Oooo0oo() {
        Oooo();
        releaseMediaPlayer();
        if (playbackState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /** release() */
    public void Oooo0o() {
        releaseMediaPlayer();
        released = true;
        listeners.clear();
        surfaceHolder = null;
    }

    /** Warns when the player is used off the thread it belongs to (the main thread). */
    public void Oooo() {
        // Checks against the main looper here; ExoPlayer checks against its application looper,
        // which is the creating thread's looper unless one is set.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** Where video frames go; set by StyledPlayerView. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }
}
