package com.applovin.exoplayer2.extractor;

import android.net.Uri;
import android.view.View;

import com.melvalia.today.fun.dialog.ApplyGhostDialog;
import com.melvalia.today.fun.view.MyVideoView;

import java.io.File;

/**
 * Runs on the UI thread once a video is downloaded. Type 1: the ghost preview hides its progress
 * and plays the file, unless it has closed meanwhile.
 */
public final class OooO0OO_2 implements Runnable {
    public final Object host;
    public final File file;
    public final int type;

    public OooO0OO_2(Object host, File file, int type) {
        this.host = host;
        this.file = file;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 1) {
            ApplyGhostDialog dialog = (ApplyGhostDialog) host;
            if (dialog.isDestroyed()) {
                return;
            }
            dialog.binding.loadingBar.setVisibility(View.INVISIBLE);
            dialog.binding.durationText.setVisibility(View.INVISIBLE);
            MyVideoView videoView = dialog.getVideoView();
            if (videoView != null) {
                videoView.setVideoURI(Uri.fromFile(file));
                videoView.start();
                videoView.setVisibility(View.VISIBLE);
            }
            dialog.setVideoStarted(true);
        }
    }
}
