/*
 * A TextureView that acts as its own surface listener and shows a MediaPlayer's output on its
 * texture. The first time a texture is available it creates the player and registers its
 * listeners. Every available texture then gets a new Surface, and state is set to palying. When
 * the texture is destroyed, the player is stopped and reset. Changes in video size and in view
 * size both go through applyScaleMode, and playback events go to an optional PlayingListener.
 */
package com.melvalia.today.fun.view.videoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import app.helper.PreferenceStore;

public class TextureVideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * The default 0 matches neither branch of applyScaleMode, so no transform is applied until the
     * mode is set to 1 or 2.
     */
    public int videoMode = 0;
    /**
     * Stays 0 until the video-size listener copies the size from the player.
     */
    public   int videoWidth;
    public   int  videoHeight;
    public MediaPlayer mediaPlayer;
    public  String logTag = "sampleUser_video";
    /**
     * Set to palying when a surface is attached and back to init on completion. The progress
     * handler keeps polling only while the state is palying.
     */
    public VideoState state;
    public PlayingListener playingListener;
    public  interface  PlayingListener{
         void onPlaybackCompleted();
         void onSurfaceDestroyed();
        void onVideoSizeChanged2();
        void onProgressUpdate();
    }
    /**
     * Message 0 starts a poll that reposts itself every 100 ms. It stops at the first tick where
     * state is no longer palying or no listener is set.
     */
    public class  PlaybackHandler extends Handler{
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0 && playingListener!=null){
                if(state== VideoState.palying){
                    // Both values are read and then discarded, so onProgressUpdate must query the
                    // player itself.
                    TextureVideoPlayer.this.mediaPlayer.getDuration();
                    TextureVideoPlayer.this.mediaPlayer.getCurrentPosition();
                    playingListener.onProgressUpdate();
                    sendEmptyMessageDelayed(0,100);
                }
            }
        }
    }

    public enum VideoState {
        init,
        palying,
        pause
    }


    public TextureVideoPlayer(Context context) {
        super(context);
        this.setSurfaceTextureListener(this);

    }

    public void setVideoPath(String videoPath) {
    }

    /**
     * @param videoMode 1 充满整个控件，处理：裁剪
     *                  2 完整显示视频，尽量往控件的宽度和高度适配
     */
    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }


    /**
     * The texture is first stretched to the view's size. preScale shrinks it back to the video's
     * pixel size, preTranslate centres it, and postScale scales it evenly about the view centre.
     * Example with a 1080x1920 view and 1920x1080 video: translate (-420, 420), ratios 0.5625 and
     * 1.778. Mode 2 uses 0.5625, giving a 1080x607.5 frame with bands above and below. Mode 1 uses
     * 1.778, giving 3413x1920 with the sides cropped. The translate uses integer division, so an
     * odd difference loses half a pixel.
     */
    public final void applyScaleMode(int mode) {
        if (mode == 2) {
            //完整显示视频
            //计算缩放比例 取  控件宽/视频宽 控件高/视频高，哪个小取谁
            float scaleWidth = (float) this.getWidth() / videoWidth;
            float scaleHeight = (float) this.getHeight() / videoHeight;

            Matrix matrix = new Matrix();
            //先把源数据中心 移动到控件中心点
            matrix.preTranslate((this.getWidth() - videoWidth) / 2, (this.getHeight() - videoHeight) / 2);

            matrix.preScale((float) videoWidth / this.getWidth(), (float) videoHeight / this.getHeight());

            //相对于控件中心点

            if (scaleWidth >= scaleHeight) {
                matrix.postScale(scaleHeight, scaleHeight, this.getWidth() / 2, this.getHeight() / 2);
            } else {
                matrix.postScale(scaleWidth, scaleWidth, this.getWidth() / 2, this.getHeight() / 2);
            }


            this.setTransform(matrix);
            this.postInvalidate();

        } else if (mode == 1) {
            //cropCenter填充控件
            float scaleWidth = (float) this.getWidth() / videoWidth;
            float scaleHeight = (float) this.getHeight() / videoHeight;

            Matrix matrix = new Matrix();
            matrix.preTranslate((this.getWidth() - videoWidth) / 2, (this.getHeight() - videoHeight) / 2);
            matrix.preScale((float) videoWidth / this.getWidth(), (float) videoHeight / this.getHeight());
            float maxScale = Math.max(scaleWidth, scaleHeight);
            matrix.postScale(maxScale, maxScale, this.getWidth() / 2, this.getHeight() / 2);

            this.setTransform(matrix);
            this.postInvalidate();
        }
    }









    /**
     * The player is created only while mediaPlayer is null. Later textures reuse the same player
     * and attach a new Surface to it.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.e(logTag,"onsurfacetexture available");

        if (mediaPlayer == null) {

            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // The volume ratio divides the music stream's current level by a fixed 10,
                        // not by the stream's maximum. A level of 5 gives 0.5, 10 gives 1.0, and
                        // 15 gives 1.5, which is then replaced by 0.7.
                        int maxVolume = 10;
                        float volRatio;
                        AudioManager audioManage = (AudioManager) TextureVideoPlayer.this.getContext().getSystemService(Context.AUDIO_SERVICE);
                        int currentVolume = audioManage.getStreamVolume(AudioManager.STREAM_MUSIC);
                        volRatio = currentVolume / 1.0f / maxVolume;
                        if (volRatio > 1f) {
                            volRatio = 0.7f;
                        }
                        // When the stored IS_MUTE_GHOST flag is true, both channels are set to 0.
                        boolean mute  = PreferenceStore.getInstance().getBoolean("IS_MUTE_GHOST",false);
                        if(!mute){
                        mediaPlayer.setVolume(volRatio, volRatio);
                        } else {
                            mediaPlayer.setVolume(0f, 0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This line sits outside the try, so looping is enabled even if reading the
                    // volume or preference fails.
                    mediaPlayer.setLooping(true);
                }
            });
            mediaPlayer.setOnErrorListener(new NoOpErrorListener());
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    //缓冲中
                    //percent 缓冲进度 0-100  100就是完成了
                    Log.e(logTag, "缓冲中:" + percent);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting to init also ends the progress polling at its next tick.
                    state = VideoState.init;
                    if(playingListener!=null){
                        playingListener.onPlaybackCompleted();
                    }
                }
            });
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // The size is read from the player rather than from the callback arguments,
                    // and then the current mode is reapplied.
                    videoHeight = mediaPlayer.getVideoHeight();
                    videoWidth = mediaPlayer.getVideoWidth();
                    applyScaleMode(videoMode);
                    //获取到尺寸后按当前模式缩放

                    if(playingListener!=null){
                        playingListener.onVideoSizeChanged2();
                    }

                }
            });
        }
        Surface surface1 = new Surface(surface);
        mediaPlayer.setSurface(surface1);
         //currentstate
		 state = VideoState.palying;
    }

    /**
     * A resize of the view reapplies the transform using the last known video size.
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        //尺寸修改事件

        applyScaleMode(videoMode);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            // pause or stop throws IllegalStateException when the player is in a state that does
            // not allow it, for example idle. The exception is only printed, and reset below still
            // runs.
            mediaPlayer.pause();
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
		mediaPlayer.reset();
        if(playingListener!=null){
            playingListener.onSurfaceDestroyed();
        }
        // Returning true lets the view release the SurfaceTexture.
        return true;

    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setOnVideoPlayingListener( PlayingListener listener) {

        this.playingListener = listener;
    }
    /**
     * The no-argument Handler constructor binds the handler to the looper of the thread that
     * builds this view.
     */
    public PlaybackHandler progressHandler =  new PlaybackHandler();

    /**
     * Sends the first message 0, which begins the 100 ms polling if state is palying when the
     * message is handled.
     */
    private void getPlayingProgress(){
       progressHandler.sendEmptyMessage(0);
    }
}
