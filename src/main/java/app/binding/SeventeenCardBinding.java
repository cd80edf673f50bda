/*
 * Holds a ConstraintLayout root and sixteen MaterialCardViews supplied by the caller, seventeen
 * views in all. The class does no inflation or id lookup, so whoever constructs it must find each
 * card first. getRoot returns the root for placing on screen.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SeventeenCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * card1 to card16 are stored in constructor argument order. Swapping two arguments at a call
     * site swaps which card each field names, and nothing here would catch it.
     */
    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    @NonNull
    public final MaterialCardView card4;

    @NonNull
    public final MaterialCardView card5;

    @NonNull
    public final MaterialCardView card6;

    @NonNull
    public final MaterialCardView card7;

    @NonNull
    public final MaterialCardView card8;

    @NonNull
    public final MaterialCardView card9;

    @NonNull
    public final MaterialCardView card10;

    @NonNull
    public final MaterialCardView card11;

    @NonNull
    public final MaterialCardView card12;

    @NonNull
    public final MaterialCardView card13;

    @NonNull
    public final MaterialCardView card14;

    @NonNull
    public final MaterialCardView card15;

    @NonNull
    public final MaterialCardView card16;

    public SeventeenCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView card1, @NonNull MaterialCardView card2, @NonNull MaterialCardView card3, @NonNull MaterialCardView card4, @NonNull MaterialCardView card5, @NonNull MaterialCardView card6, @NonNull MaterialCardView card7, @NonNull MaterialCardView card8, @NonNull MaterialCardView card9, @NonNull MaterialCardView card10, @NonNull MaterialCardView card11, @NonNull MaterialCardView card12, @NonNull MaterialCardView card13, @NonNull MaterialCardView card14, @NonNull MaterialCardView card15, @NonNull MaterialCardView card16) {
        this.rootLayout = rootLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
        this.card9 = card9;
        this.card10 = card10;
        this.card11 = card11;
        this.card12 = card12;
        this.card13 = card13;
        this.card14 = card14;
        this.card15 = card15;
        this.card16 = card16;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
