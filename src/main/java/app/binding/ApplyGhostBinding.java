/*
 * Inflates the ghost apply layout and looks up each required child view by id in a fixed order:
 * video, spacer, cover, play icon, progress bar, duration text and apply text. A binding is
 * returned only when all seven are found. The first missing view ends the chain, and the exception
 * names that view's resource. getRoot gives back the root ConstraintLayout the binding was built
 * with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.view.MyVideoView;

/**
 * Binding of the ghost preview screen (R.layout.dialog_apply_ghost): the ghost video, the close
 * cover, the sound toggle, the download progress and the apply text.
 */
public final class ApplyGhostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MyVideoView videoView;
    @NonNull
    public final Space tmpLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView durationText;
    /**
     * Bound to the apply_text view; the field's name differs from the id.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Takes views that are already found. inflate is the path that checks they exist.
     */
    public ApplyGhostBinding(@NonNull ConstraintLayout rootLayout, @NonNull MyVideoView videoView, @NonNull Space tmpLayout,
            @NonNull ImageView coverImage, @NonNull ImageView playIcon, @NonNull ProgressBar loadingBar,
            @NonNull TextView durationText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.videoView = videoView;
        this.tmpLayout = tmpLayout;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.loadingBar = loadingBar;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    @NonNull
    public static ApplyGhostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the view unattached, so the layout params
        // of the XML root are not applied until the caller adds it to a parent.
        View view = layoutInflater.inflate(R.layout.dialog_apply_ghost, null, false);
        // id is set before each lookup so that, when one returns null, it still names that view
        // for the error. If cover_image is missing, id is R.id.cover_image, and video_view and
        // tmp_layout were found.
        int id = R.id.video_view;
        MyVideoView videoView = ViewBindings.findChildViewById(view, id);
        if (videoView != null) {
            id = R.id.tmp_layout;
            Space tmpLayout = ViewBindings.findChildViewById(view, id);
            if (tmpLayout != null) {
                id = R.id.cover_image;
                ImageView coverImage = ViewBindings.findChildViewById(view, id);
                if (coverImage != null) {
                    id = R.id.play_icon;
                    ImageView playIcon = ViewBindings.findChildViewById(view, id);
                    if (playIcon != null) {
                        id = R.id.loading_bar;
                        ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
                        if (loadingBar != null) {
                            id = R.id.duration_text;
                            TextView durationText = ViewBindings.findChildViewById(view, id);
                            if (durationText != null) {
                                id = R.id.apply_text;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    // The root view is cast to ConstraintLayout; any other root
                                    // type in the layout throws ClassCastException here.
                                    return new ApplyGhostBinding((ConstraintLayout) view, videoView, tmpLayout, coverImage,
                                            playIcon, loadingBar, durationText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that is missing.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the inflated layout's top view.
        return rootLayout;
    }
}
