/*
 * Inflates item_image_only, optionally adds it to the given parent, and returns a binding for the
 * ConstraintLayout root and its single image. It throws when the image id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalia.today.fun.R;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent; attaching is then done by hand below.
        View view = layoutInflater.inflate(R.layout.item_image_only, parent, false);
        // When attachToParent is true, parent is used directly and must therefore be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        return new ImageOnlyBinding((ConstraintLayout) view, image);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
