package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a player layout with four ConstraintLayouts. getRoot returns only the first one, not the
 * container, second or third container layouts.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final LottieAnimationView secondLottieView;
    @NonNull
    public final ConstraintLayout secondContainerLayout;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeableImageView shapeableImageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ConstraintLayout thirdContainerLayout;

    /**
     * Arguments follow this order. Each repeated type is numbered in the order it appears here:
     * the second ImageView goes to secondImageView, the third to thirdImageView. The last
     * ConstraintLayout goes to thirdContainerLayout. Reordering same-typed arguments would
     * silently swap views.
     */
    public PlayerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LottieAnimationView lottieAnimationView2, @NonNull ConstraintLayout constraintLayout3, @NonNull StyledPlayerView styledPlayerView, @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView shapeableImageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout4) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        lottieView = lottieAnimationView;
        containerLayout = constraintLayout2;
        this.frameLayout = frameLayout;
        secondImageView = imageView2;
        thirdImageView = imageView3;
        secondLottieView = lottieAnimationView2;
        secondContainerLayout = constraintLayout3;
        playerView = styledPlayerView;
        this.recyclerView = recyclerView;
        this.shapeableImageView = shapeableImageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        secondTextView = textView2;
        thirdContainerLayout = constraintLayout4;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
