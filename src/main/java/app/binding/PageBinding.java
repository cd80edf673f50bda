/*
 * Holds typed references to a page layout's views: three ConstraintLayouts, a scroll icon and a
 * scroll text. The constructor stores them, and getRoot returns the outermost layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a page layout.
 */
public final class PageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final ImageView scrollIcon;

    @NonNull
    public final TextView scrollText;

    /**
     * The three ConstraintLayout parameters sit at positions one, three and five. Mixing them up
     * would compile but bind the root, content and footer to the wrong fields.
     */
    public PageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView scrollIcon,
            @NonNull ConstraintLayout contentContainer,
            @NonNull TextView scrollText,
            @NonNull ConstraintLayout footerContainer) {
        this.rootView = rootView;
        this.scrollIcon = scrollIcon;
        this.contentContainer = contentContainer;
        this.scrollText = scrollText;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
