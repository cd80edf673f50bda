package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to one layout's views so callers avoid repeated lookups. Every field is
 * final and is set once by the constructor.
 */
public final class ImagePairTextSpaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView title;

    @NonNull
    public final Space spacer;

    public ImagePairTextSpaceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView title, @NonNull Space spacer) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.title = title;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
