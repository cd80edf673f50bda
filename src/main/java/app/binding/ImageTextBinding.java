/*
 * Binds an existing list item view. bind checks that the image, title and text ids are all
 * present, in that order, but keeps only the text view beside the ConstraintLayout root. The first
 * absent id is reported in a NullPointerException.
 */
package app.binding;

import com.melvalia.today.fun.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // Because the cast runs before any lookup, a view that is not a ConstraintLayout fails
        // with ClassCastException ahead of any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i;
        // The image and title are only tested for presence; callers that need them must find them
        // again through the root.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.list_item_image)) == null) {
            i = R.id.list_item_image;
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.list_item_title)) == null) {
            i = R.id.list_item_title;
        } else {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.list_item_text);
            if (textView != null) {
                return new ImageTextBinding(constraintLayout, textView);
            }
            i = R.id.list_item_text;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
