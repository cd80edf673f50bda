package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ironsource.sdk.mediation.R;

/**
 * Binding for a layout with two Lottie animations. Inflate requires several more views to exist
 * than the ones it keeps as fields.
 */
public final class LottieSpinnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout spinnerLayout;

    @NonNull
    public final LottieAnimationView lottieOne;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieTwo;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView textView;

    public LottieSpinnerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout spinnerLayout, @NonNull LottieAnimationView lottieOne, @NonNull RelativeLayout contentLayout, @NonNull LottieAnimationView lottieTwo, @NonNull Space spacer, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.spinnerLayout = spinnerLayout;
        this.lottieOne = lottieOne;
        this.contentLayout = contentLayout;
        this.lottieTwo = lottieTwo;
        this.spacer = spacer;
        this.textView = textView;
    }

    @NonNull
    public static LottieSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes have nothing to
        // resolve against until the caller attaches it.
        View inflate = layoutInflater.inflate(2131558459, null, false);
        // i always holds the ID being looked up, so after a failed check it names the first
        // missing view in the exception below.
        int i = 2131361886;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131361886);
        if (relativeLayout != null) {
            i = 2131361894;
            // The spinner, close button, icon and one further TextView are only checked for
            // presence and are not kept.
            if (((SpinKitView) ViewBindings.findChildViewById(inflate, 2131361894)) != null) {
                i = R.id.btnClose;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose)) != null) {
                    i = androidx.media.R.id.icon;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, androidx.media.R.id.icon)) != null) {
                        i = 2131362446;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362446);
                        if (lottieAnimationView != null) {
                            i = 2131362477;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362477);
                            if (relativeLayout2 != null) {
                                i = 2131362480;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362480)) != null) {
                                    i = 2131362484;
                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362484);
                                    if (lottieAnimationView2 != null) {
                                        i = 2131363060;
                                        Space space = (Space) ViewBindings.findChildViewById(inflate, 2131363060);
                                        if (space != null) {
                                            i = 2131363090;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363090);
                                            if (textView != null) {
                                                // Casting the root throws ClassCastException if the
                                                // layout's top view is not a ConstraintLayout.
                                                return new LottieSpinnerBinding((ConstraintLayout) inflate, relativeLayout, lottieAnimationView, relativeLayout2, lottieAnimationView2, space, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the missing view's resource
        // rather than its number.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
