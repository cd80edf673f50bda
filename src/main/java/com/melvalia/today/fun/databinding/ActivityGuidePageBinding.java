/*
 * Inflates the guide layout without a parent and wraps its ConstraintLayout root, which callers
 * reach only through getRoot.
 */
package com.melvalia.today.fun.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvalia.today.fun.R;

/**
 * Binding of the guide's layout; the second guide only takes its root and finds the views itself.
 */
public final class ActivityGuidePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGuidePageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must
        // attach it, for example with setContentView; the cast throws if the layout's root is not
        // a ConstraintLayout.
        return new ActivityGuidePageBinding((ConstraintLayout) inflater.inflate(R.layout.activity_guidepage, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
