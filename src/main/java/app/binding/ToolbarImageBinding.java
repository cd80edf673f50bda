/*
 * Inflates a detail screen whose root ConstraintLayout holds an ImageView and a MaterialToolbar,
 * and keeps typed references to both. The two lookups are nested, so the second runs only when the
 * first succeeds. A single throw at the end reports whichever id was current.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.melvalia.today.fun.R;

public final class ToolbarImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull MaterialToolbar materialToolbar) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        toolbar = materialToolbar;
    }
    @NonNull
    public static ToolbarImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_drink_details, null, false);
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.drink_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.drink_image);
        if (imageView != null) {
            // Updated before the toolbar lookup so that, if drink_image was found but toolbar was
            // not, the thrown message names toolbar.
            id = R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (materialToolbar != null) {
                // Reached only with both views present; the root cast assumes the layout's top
                // element is a ConstraintLayout.
                return new ToolbarImageBinding((ConstraintLayout) view, imageView, materialToolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
