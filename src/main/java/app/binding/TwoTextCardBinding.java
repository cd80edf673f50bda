/*
 * Pairs a MaterialCardView root with two TextViews handed in by the caller. It does no inflation
 * or lookup, and getRoot returns the card so it can be attached to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TwoTextCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    public TwoTextCardBinding(@NonNull MaterialCardView cardView, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.cardView = cardView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
