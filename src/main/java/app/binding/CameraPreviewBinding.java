package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a camera preview layout. getRoot returns the ConstraintLayout passed first to the
 * constructor.
 */
public final class CameraPreviewBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final Space space;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView secondImageView;

    /**
     * The second ImageView argument goes to secondImageView, and space and videoView come last,
     * unlike the field order.
     */
    public CameraPreviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull PreviewView previewView, @NonNull LottieAnimationView lottieAnimationView, @NonNull Space space, @NonNull VideoView videoView) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        secondImageView = imageView2;
        this.previewView = previewView;
        lottieView = lottieAnimationView;
        this.space = space;
        this.videoView = videoView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
