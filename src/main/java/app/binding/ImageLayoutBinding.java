/*
 * Inflates layout_image_tag with no parent and confirms it holds both the tag icon and the tag
 * text. Only the ConstraintLayout root is kept, so callers reach the inner views through that
 * root.
 */
package app.binding;

import com.melvalia.today.fun.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root's own XML layout parameters are dropped and the view comes
        // back detached.
        View inflate = layoutInflater.inflate(R.layout.layout_image_tag, null, false);
        int i;
        // The icon is checked first, so when both views are missing the message names
        // image_tag_icon.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.image_tag_icon)) != null) {
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.image_tag_text)) != null) {
                return new ImageLayoutBinding((ConstraintLayout) inflate);
            }
            i = R.id.image_tag_text;
        } else {
            i = R.id.image_tag_icon;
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
