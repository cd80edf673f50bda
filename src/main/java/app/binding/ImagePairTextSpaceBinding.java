/*
 * Binds the activity_ghost_detector screen. inflate looks up two images, a title and a Space
 * spacer in order, fails on the first absent one through missing, and wraps them with the
 * ConstraintLayout root. The public constructor accepts views that were already found.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Inflates R.layout.activity_ghost_detector without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static ImagePairTextSpaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_ghost_detector, null, false);
        // Lookups run in field order, so when several views are absent the exception names the
        // earliest one; for example, image_one is reported before title.
        ImageView imageOne = ViewBindings.findChildViewById(view, R.id.image_one);
        if (imageOne == null) {
            throw missing(view, R.id.image_one);
        }
        ImageView imageTwo = ViewBindings.findChildViewById(view, R.id.image_two);
        if (imageTwo == null) {
            throw missing(view, R.id.image_two);
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw missing(view, R.id.title);
        }
        Space spacer = ViewBindings.findChildViewById(view, R.id.spacer);
        if (spacer == null) {
            throw missing(view, R.id.spacer);
        }
        // The root must be a ConstraintLayout; any other top element makes this cast throw
        // ClassCastException.
        return new ImagePairTextSpaceBinding((ConstraintLayout) view, imageOne, imageTwo, title, spacer);
    }

    /**
     * Builds the exception but does not throw it; callers write throw missing(...) so the compiler
     * sees each failing branch end.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
