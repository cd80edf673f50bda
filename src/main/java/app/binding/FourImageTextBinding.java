/*
 * Binds the item_four_image layout. inflate builds the view tree, looks up four images and a
 * caption text by id, and returns them with the ConstraintLayout root, or throws if any of them is
 * absent. getRoot hands that root to whoever places it on screen.
 */
package app.binding;

import com.melvalia.today.fun.R;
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
        // The parent only supplies layout parameters and the view is not attached, so the caller
        // must add getRoot() itself; viewGroup may be null.
        View inflate = layoutInflater.inflate(R.layout.item_four_image, viewGroup, false);
        // i always holds the id being looked up, so a failed lookup names exactly that view. For
        // example, a missing image_three leaves i at R.id.image_three.
        int i = R.id.image_one;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_one);
        if (imageView != null) {
            i = R.id.image_two;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_two);
            if (imageView2 != null) {
                i = R.id.image_three;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_three);
                if (imageView3 != null) {
                    i = R.id.image_four;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_four);
                    if (imageView4 != null) {
                        i = R.id.image_caption_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.image_caption_text);
                        if (textView != null) {
                            // The cast requires the layout's top element to be a ConstraintLayout;
                            // any other root type throws ClassCastException.
                            return new FourImageTextBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, textView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
