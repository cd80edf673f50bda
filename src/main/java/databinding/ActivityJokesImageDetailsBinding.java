/*
 * Holds typed, final references to the views of one inflated screen, so callers reach each view
 * through a field instead of looking it up again. The constructor only stores what it is given,
 * and getRoot returns the outermost layout that the ViewBinding contract expects.
 */
package databinding;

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

/**
 * The views of the jokes image screen (activity_jokes_image_details), looked up by the screen
 * itself and handed over in layout order.
 */
public final class ActivityJokesImageDetailsBinding implements ViewBinding {
    /**
     * The outermost layout of the screen, and the one view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView ivMore;
    @NonNull
    public final ConstraintLayout successCon;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final LottieAnimationView ivDownloadAnimation;
    @NonNull
    public final ConstraintLayout loadingContainer;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ShapeableImageView tagIv1;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMessage;

    /**
     * Each argument goes unchanged into the field of the same name; nothing is inflated or
     * searched here. The caller must pass views taken from one inflated layout, in this parameter
     * order, since several have the same type and a swap would not fail to compile.
     */
    public ActivityJokesImageDetailsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull LottieAnimationView ivMore, @NonNull ConstraintLayout successCon, @NonNull ImageView ivImage,
            @NonNull ImageView ivDownload, @NonNull LottieAnimationView ivDownloadAnimation,
            @NonNull ConstraintLayout loadingContainer, @NonNull RecyclerView rvList, @NonNull ShapeableImageView tagIv1,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView tvMsg, @NonNull TextView tvMessage) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.successCon = successCon;
        this.ivImage = ivImage;
        this.ivDownload = ivDownload;
        this.ivDownloadAnimation = ivDownloadAnimation;
        this.loadingContainer = loadingContainer;
        this.rvList = rvList;
        this.tagIv1 = tagIv1;
        this.bottomLayout = bottomLayout;
        this.tvMsg = tvMsg;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Gives back the same instance passed in as root on every call.
        return root;
    }
}
