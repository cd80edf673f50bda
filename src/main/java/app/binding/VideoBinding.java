/*
 * Inflates a layout holding a video and keeps its root ConstraintLayout and its VideoView. inflate
 * throws a NullPointerException naming video_view if that id is not found, and otherwise wraps the
 * root, which getRoot returns.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final VideoView videoView;

    public VideoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull VideoView videoView) {
        rootLayout = constraintLayout;
        this.videoView = videoView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.activity_ghost_detector_details_second without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_ghost_detector_details_second, null, false);
        VideoView videoView = ViewBindings.findChildViewById(view, R.id.video_view);
        if (videoView == null) {
            throw missing(view, R.id.video_view);
        }
        return new VideoBinding((ConstraintLayout) view, videoView);
    }

    /**
     * Returns the exception for the caller to throw, so the call site reads as a throw statement;
     * the id is turned into its full resource name through the view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
