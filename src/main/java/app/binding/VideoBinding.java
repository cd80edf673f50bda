package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and the VideoView inside it. getRoot returns the root.
 */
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
}
