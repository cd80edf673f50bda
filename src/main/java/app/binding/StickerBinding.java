/*
 * Keeps typed references to a root ConstraintLayout, three Lottie animations, seven ImageViews, a
 * RelativeLayout and a StrokeTextView. The binding does no lookup itself. A caller finds each view
 * and passes it to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvalia.today.fun.view.StrokeTextView;

public final class StickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ImageView fifthImageView;
    @NonNull
    public final ImageView sixthImageView;
    @NonNull
    public final LottieAnimationView secondLottieView;
    @NonNull
    public final StrokeTextView strokeTextView;
    @NonNull
    public final LottieAnimationView thirdLottieView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView seventhImageView;

    /**
     * Arguments fill fields in the order given: imageView through imageView6 map to imageView
     * through sixthImageView, and the three Lottie views map to lottieView, secondLottieView and
     * thirdLottieView. The final ImageView goes to seventhImageView, so same-typed arguments must
     * be passed in exactly this order.
     */
    public StickerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull LottieAnimationView lottieAnimationView2, @NonNull StrokeTextView strokeTextView, @NonNull LottieAnimationView lottieAnimationView3, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView7) {
        rootLayout = constraintLayout;
        lottieView = lottieAnimationView;
        this.imageView = imageView;
        secondImageView = imageView2;
        thirdImageView = imageView3;
        fourthImageView = imageView4;
        fifthImageView = imageView5;
        sixthImageView = imageView6;
        secondLottieView = lottieAnimationView2;
        this.strokeTextView = strokeTextView;
        thirdLottieView = lottieAnimationView3;
        this.relativeLayout = relativeLayout;
        seventhImageView = imageView7;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
