package app.binding;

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

    /**
     * Binding of an included layout, held as a binding object rather than as a single view.
     */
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
     * The argument order differs from the field order: listProgress comes before listEmptySummary.
     * Both empty-summary TextViews share a type, so a swap between them compiles silently.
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

}
