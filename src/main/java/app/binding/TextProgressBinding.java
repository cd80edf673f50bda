/*
 * Inflates a detail screen and binds eight children plus the root: an ImageView, a Lottie
 * animation, a FrameLayout, a ProgressBar, a RecyclerView, a TextView, a RelativeLayout and an
 * included view wrapped in ImageTextBinding. inflate performs every lookup before one combined
 * null check. If any view is absent it throws a NullPointerException naming only the layout;
 * otherwise it builds the nested binding and then this one around the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvalia.today.fun.R;

public final class TextProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;
    /**
     * Created in inflate from the view with id no_network_content; the inner views of that view
     * are accessed through this object.
     */
    @NonNull
    public final ImageTextBinding imageTextBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public TextProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull FrameLayout frameLayout, @NonNull ImageTextBinding imageTextBinding, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        lottieView = lottieAnimationView;
        this.frameLayout = frameLayout;
        this.imageTextBinding = imageTextBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
    }
    @NonNull
    public static TextProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_funny_sound_details, null, false);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.btn_back);
        LottieAnimationView lottieView = ViewBindings.findChildViewById(view, R.id.lock_animation);
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.no_network_layout);
        // Only passed to ImageTextBinding.bind, so it is kept as a plain View.
        View noNetwork = ViewBindings.findChildViewById(view, R.id.no_network_content);
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        TextView textView = ViewBindings.findChildViewById(view, R.id.title_text);
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relative_layout);
        // All eight results are tested in one condition, so the message cannot point to the
        // failing id; e.g. a layout lacking lock_animation yields the same text as one lacking
        // title_text.
        if (imageView == null || lottieView == null || frameLayout == null || noNetwork == null || progressBar == null
                || recyclerView == null || textView == null || relativeLayout == null) {
            throw new NullPointerException("Missing required view in layout activity_funny_sound_details");
        }
        // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it fails
        // with ClassCastException rather than the missing-view message.
        return new TextProgressBinding((ConstraintLayout) view, imageView, lottieView, frameLayout,
                ImageTextBinding.bind(noNetwork), progressBar, recyclerView, textView, relativeLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
