/*
 * Holds typed references to the views of one inflated screen layout so callers reach them without
 * repeated lookups. inflate creates the layout with no parent and looks up six child views by id
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find. Only when
 * every lookup succeeds does it build the binding around the root, cast to ConstraintLayout, which
 * getRoot then hands back.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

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
     * Stores the given views as they are; the parameter order differs from the field order, so the
     * second ImageView argument lands in secondImageView, not imageView.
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

    /**
     * Inflates R.layout.activity_ghost_detector_details without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and the
        // caller decides where it goes.
        View view = layoutInflater.inflate(R.layout.activity_ghost_detector_details, null, false);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
        // Lookups stop at the first gap, so if several views are missing only the first one in
        // lookup order is reported, starting with image_view.
        if (imageView == null) {
            throw missing(view, R.id.image_view);
        }
        ImageView secondImageView = ViewBindings.findChildViewById(view, R.id.second_image_view);
        if (secondImageView == null) {
            throw missing(view, R.id.second_image_view);
        }
        PreviewView previewView = ViewBindings.findChildViewById(view, R.id.preview_view);
        if (previewView == null) {
            throw missing(view, R.id.preview_view);
        }
        LottieAnimationView lottieView = ViewBindings.findChildViewById(view, R.id.lottie_view);
        if (lottieView == null) {
            throw missing(view, R.id.lottie_view);
        }
        Space space = ViewBindings.findChildViewById(view, R.id.space);
        if (space == null) {
            throw missing(view, R.id.space);
        }
        VideoView videoView = ViewBindings.findChildViewById(view, R.id.video_view);
        if (videoView == null) {
            throw missing(view, R.id.video_view);
        }
        // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
        // ClassCastException here instead of a missing-view error.
        return new CameraPreviewBinding((ConstraintLayout) view, imageView, secondImageView, previewView, lottieView, space, videoView);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as a throw statement;
     * the message carries the full resource name resolved through the view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
