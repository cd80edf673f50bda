package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for four images and a text. All five children must be present for inflate to succeed.
 */
public final class FourImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final TextView textView;

    public FourImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textView = textView;
    }

    @NonNull
    public static FourImageTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558782, viewGroup, false);
        // i tracks the ID being checked so the exception reports the first missing view. Lookups
        // stop at the first null.
        int i = 2131362378;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362378);
        if (imageView != null) {
            i = 2131362961;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362961);
            if (imageView2 != null) {
                i = 2131362962;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362962);
                if (imageView3 != null) {
                    i = 2131362963;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362963);
                    if (imageView4 != null) {
                        i = 2131362964;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362964);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout, so a different root type fails
                            // here with ClassCastException.
                            return new FourImageTextBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, textView);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
