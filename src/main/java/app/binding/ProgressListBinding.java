package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one layout, including a nested ImageTextBinding. getRoot returns the first
 * ConstraintLayout, not containerLayout.
 */
public final class ProgressListBinding implements ViewBinding {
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
    public final ImageTextBinding imageTextBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Arguments are taken in this order, which differs from the field order. Swapping the two
     * ConstraintLayouts would change what getRoot returns.
     */
    public ProgressListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull ImageTextBinding imageTextBinding, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        lottieView = lottieAnimationView;
        containerLayout = constraintLayout2;
        this.frameLayout = frameLayout;
        this.imageTextBinding = imageTextBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
