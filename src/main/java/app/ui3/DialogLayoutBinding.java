/*
 * Holds direct references to a dialog layout's root, title, content and footer containers and its
 * confirm and cancel buttons, so callers avoid looking views up; getRoot returns the root layout.
 */
package app.ui3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

//UI相关的
public final class DialogLayoutBinding implements ViewBinding {

    /**
     * Every view field is final and marked non-null, so it is set once by the constructor.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The parameter order differs from the field order. With three LinearLayouts and two Buttons,
     * swapped arguments still compile, so callers must pass root, title, confirm, content, footer,
     * cancel in exactly that order.
     */
    public DialogLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull Button confirmButton,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull Button cancelButton) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.cancelButton = cancelButton;
    }
}
