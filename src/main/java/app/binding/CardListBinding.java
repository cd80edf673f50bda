/*
 * Builds a typed view holder for a card-based list layout by inflating it and looking up each
 * required child by id. inflate checks the children one at a time and stops at the first absent
 * one, throwing a NullPointerException named after the missing resource. The view at
 * list_content_layout is not stored directly; it is passed to ImageTextBinding.bind and kept as a
 * nested binding.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for a card holding a list.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final ImageTextBinding included;

    @NonNull
    public final TextView listEmptySummary;

    @NonNull
    public final TextView listEmptySummary2;

    @NonNull
    public final ProgressBar listProgress;

    @NonNull
    public final RecyclerView listRecyclerView;

    /**
     * The order of the two summary TextViews matters: the fifth argument becomes listEmptySummary
     * and the seventh becomes listEmptySummary2, so swapping them would compile but bind the wrong
     * views.
     */
    public CardListBinding(
            @NonNull MaterialCardView rootView,
            @NonNull FrameLayout headerContainer,
            @NonNull ImageTextBinding included,
            @NonNull ProgressBar listProgress,
            @NonNull TextView listEmptySummary,
            @NonNull RecyclerView listRecyclerView,
            @NonNull TextView listEmptySummary2) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.included = included;
        this.listEmptySummary = listEmptySummary;
        this.listEmptySummary2 = listEmptySummary2;
        this.listProgress = listProgress;
        this.listRecyclerView = listRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /**
     * Inflates R.layout.dialog_pick_ghost without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root view, which the cast
        // below requires to be a MaterialCardView, or a ClassCastException follows.
        View view = layoutInflater.inflate(R.layout.dialog_pick_ghost, null, false);
        FrameLayout headerContainer = ViewBindings.findChildViewById(view, R.id.header_container);
        if (headerContainer == null) {
            throw missing(view, R.id.header_container);
        }
        // Looked up as a plain View because it is handed to ImageTextBinding.bind rather than
        // stored in a field.
        View listContentLayout = ViewBindings.findChildViewById(view, R.id.list_content_layout);
        if (listContentLayout == null) {
            throw missing(view, R.id.list_content_layout);
        }
        ProgressBar listProgress = ViewBindings.findChildViewById(view, R.id.list_progress);
        if (listProgress == null) {
            throw missing(view, R.id.list_progress);
        }
        TextView listEmptySummary = ViewBindings.findChildViewById(view, R.id.list_empty_summary);
        if (listEmptySummary == null) {
            throw missing(view, R.id.list_empty_summary);
        }
        RecyclerView listRecyclerView = ViewBindings.findChildViewById(view, R.id.list_recycler_view);
        if (listRecyclerView == null) {
            throw missing(view, R.id.list_recycler_view);
        }
        TextView listEmptySummary2 = ViewBindings.findChildViewById(view, R.id.list_empty_summary2);
        if (listEmptySummary2 == null) {
            throw missing(view, R.id.list_empty_summary2);
        }
        // Runs only after every lookup has succeeded, so a binding is never built with a null
        // child.
        return new CardListBinding((MaterialCardView) view, headerContainer, ImageTextBinding.bind(listContentLayout), listProgress, listEmptySummary, listRecyclerView, listEmptySummary2);
    }

    /**
     * getResourceName turns the integer id into its full "package:type/entry" name, so the
     * exception message names the view instead of showing a raw number.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
