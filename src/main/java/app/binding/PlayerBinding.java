/*
 * Binds the sixteen views of a video detail screen, including a StyledPlayerView, a RecyclerView,
 * two Lottie animations and four ConstraintLayouts counting the root. inflate resolves fifteen
 * child ids through one table-driven loop, then casts each result into its constructor slot by
 * index, so the id array and the cast list must stay aligned. A missing id stops the loop with a
 * NullPointerException that names it, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvalia.today.fun.R;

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
     * The arguments after the root follow the order of the id table in inflate, so table index i
     * becomes the argument at position i + 2 counting from one.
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
    /**
     * Inflates the jokes video screen (activity_jokes_video_details) without a parent. The second
     * image is the cover shown until the video is ready, the third the download button, the second
     * animation the download progress inside the first container; the second container holds the
     * save message (two texts), the third the footer with the download button.
     */
    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_jokes_video_details, null, false);
        // Each id's position fixes its view's type and field: e.g. index 8, video_player, is cast
        // to StyledPlayerView and stored in playerView, and index 14, video_footer_layout, becomes
        // thirdContainerLayout. Inserting or reordering an id without changing the casts below
        // shifts every later view into the wrong field or throws ClassCastException.
        int[] ids = {R.id.video_back, R.id.video_more, R.id.video_loading_layout, R.id.video_frame, R.id.video_cover,
                R.id.video_download, R.id.video_loading_animation, R.id.video_message_layout, R.id.video_player,
                R.id.video_recommend_list, R.id.video_tag, R.id.video_top_bar, R.id.video_message_title,
                R.id.video_message, R.id.video_footer_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first null, so later ids are never looked up and only this one
            // is reported, by its full resource name rather than the bare integer.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // These casts are not checked at compile time; a view whose layout type differs from the
        // expected class fails here with ClassCastException, after every id was found.
        return new PlayerBinding((ConstraintLayout) view, (ImageView) views[0], (LottieAnimationView) views[1],
                (ConstraintLayout) views[2], (FrameLayout) views[3], (ImageView) views[4], (ImageView) views[5],
                (LottieAnimationView) views[6], (ConstraintLayout) views[7], (StyledPlayerView) views[8],
                (RecyclerView) views[9], (ShapeableImageView) views[10], (RelativeLayout) views[11],
                (TextView) views[12], (TextView) views[13], (ConstraintLayout) views[14]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
