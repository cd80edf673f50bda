/*
 * Holds a MaterialCardView root with two images and a text view, all passed in already found. The
 * class does no inflation or lookup of its own, and getRoot returns the card so callers can attach
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textView;

    /**
     * Each argument is stored as given, with no check that it belongs to the card's tree.
     */
    public ImageCardBinding(@NonNull MaterialCardView cardView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView textView) {
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
