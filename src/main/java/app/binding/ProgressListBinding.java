/*
 * Inflates a list screen and binds seven views: an ImageView, a Lottie animation, a
 * ConstraintLayout, a FrameLayout, a ProgressBar, a RecyclerView and a RelativeLayout. It also
 * wraps an included view in its own ImageTextBinding. inflate looks up all eight children first
 * and only then tests them together, so a missing view raises one NullPointerException whose
 * message names the layout but not the id. The nested binding is created from the included view
 * before the outer binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvalia.today.fun.R;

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
    /**
     * Binding created in inflate from the view found under no_network_content; it is held whole,
     * and its inner views are reached through it rather than through fields of this class.
     */
    @NonNull
    public final ImageTextBinding imageTextBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;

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
    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_broken_screen, null, false);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.btn_back);
        LottieAnimationView lottieView = ViewBindings.findChildViewById(view, R.id.how_to_prank);
        ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, R.id.content_layout);
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.no_network_layout);
        // Typed as a plain View because it is only passed on to ImageTextBinding.bind and never
        // used directly.
        View noNetwork = ViewBindings.findChildViewById(view, R.id.no_network_content);
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relative_layout);
        // Every lookup has already run by this point, and all eight are tested in one condition,
        // so the message cannot say which of them was absent.
        if (imageView == null || lottieView == null || containerLayout == null || frameLayout == null || noNetwork == null
                || progressBar == null || recyclerView == null || relativeLayout == null) {
            throw new NullPointerException("Missing required view in layout activity_broken_screen");
        }
        return new ProgressListBinding((ConstraintLayout) view, imageView, lottieView, containerLayout, frameLayout,
                ImageTextBinding.bind(noNetwork), progressBar, recyclerView, relativeLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
