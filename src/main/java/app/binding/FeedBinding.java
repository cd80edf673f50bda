/*
 * Groups the thirteen views of a screen behind final, non-null fields: a root ConstraintLayout,
 * two further ConstraintLayouts, two Lottie animations, three ImageViews, a ShapeableImageView, a
 * RelativeLayout, a RecyclerView and two TextViews. No inflate or bind method is defined here, so
 * the caller must find every view itself and pass it to the constructor. getRoot then returns the
 * first constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShapeableImageView shapeableImageView;
    @NonNull
    public final LottieAnimationView secondLottieView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout secondContainerLayout;

    /**
     * Repeated view types are matched by position, not by type: the first ImageView becomes
     * imageView, the second secondImageView and the third thirdImageView. The Lottie views,
     * ConstraintLayouts and TextViews are matched the same way, so swapping two same-typed
     * arguments still compiles but binds the wrong view.
     */
    public FeedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LottieAnimationView lottieAnimationView2, @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView shapeableImageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        lottieView = lottieAnimationView;
        containerLayout = constraintLayout2;
        secondImageView = imageView2;
        thirdImageView = imageView3;
        secondLottieView = lottieAnimationView2;
        secondContainerLayout = constraintLayout3;
        this.recyclerView = recyclerView;
        this.shapeableImageView = shapeableImageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        secondTextView = textView2;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
