/*
 * Binds the dialog_title layout. inflate finds the TextView under text_view, or throws through
 * missing, and pairs it with the ConstraintLayout root that getRoot returns.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public TextOnlyBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.dialog_title without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_title, null, false);
        // findChildViewById searches below the inflated root, not the root itself, so text_view
        // must be on a descendant.
        TextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
        if (textView == null) {
            throw missing(view, R.id.text_view);
        }
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new TextOnlyBinding((ConstraintLayout) view, textView);
    }

    /**
     * Returns the exception instead of throwing it, so the throw at the call site makes each
     * branch's exit plain to the compiler.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
