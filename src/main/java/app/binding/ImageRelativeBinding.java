/*
 * Inflates a screen whose root ConstraintLayout holds two ImageViews and a RelativeLayout, then
 * keeps typed references to them. inflate checks the three ids one after another in nested ifs. On
 * the first one not found, it throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalia.today.fun.R;

public final class ImageRelativeBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageRelativeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        secondImageView = imageView2;
        this.relativeLayout = relativeLayout;
    }
    @NonNull
    public static ImageRelativeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_hair_clipper, null, false);
        // id always holds the id being looked up, so the single throw at the end reports whichever
        // lookup failed; e.g. if btn_back and clipper are found but relative_layout is not, id is
        // R.id.relative_layout when the throw runs.
        int id = R.id.btn_back;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.clipper;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.relative_layout;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    // Reached only when all three lookups succeed; the root cast assumes the
                    // layout's top element is a ConstraintLayout.
                    return new ImageRelativeBinding((ConstraintLayout) view, imageView, imageView2, relativeLayout);
                }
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
