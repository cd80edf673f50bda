/*
 * Holds direct references to the views of one inflated layout, whose root is a ConstraintLayout.
 * The constructor only stores each reference it is given, and getRoot returns the root so callers
 * can attach or display the whole layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvalia.today.fun.view.MyVideoView;

/**
 * ViewBinding for a layout holding a video player.
 */
public final class AppConfig2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MyVideoView videoView;

    /**
     * Parameter order differs from field order: durationText comes second and spacer eighth.
     * Callers must follow this signature, because swapping two views of the same type, such as the
     * two ImageViews or the two TextViews, would compile yet bind each to the wrong field.
     */
    public AppConfig2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView durationText,
            @NonNull ImageView coverImage,
            @NonNull ImageView playIcon,
            @NonNull FrameLayout frameLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView titleText,
            @NonNull Space spacer,
            @NonNull MyVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.spacer = spacer;
        this.frameLayout = frameLayout;
        this.loadingBar = loadingBar;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root instance on every call; nothing here inflates or creates views.
        return rootView;
    }

}
