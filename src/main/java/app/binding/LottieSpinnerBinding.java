/*
 * Inflates the activity_splash layout and binds its parts. inflate walks a nested chain of lookups
 * over ten child ids and keeps six of them with the ConstraintLayout root. It throws a
 * NullPointerException that names the first id found absent. The other four views, a SpinKitView,
 * two ImageViews and a hint TextView, must be present for inflation to succeed, but they are not
 * stored. getRoot returns the root for the caller to display.
 */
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
import com.melvalia.today.fun.R;

public final class LottieSpinnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view found under ad_loading_layout.
     */
    @NonNull
    public final RelativeLayout spinnerLayout;

    @NonNull
    public final LottieAnimationView lottieOne;

    /**
     * Holds the view found under loading_content_layout, which is a separate container from
     * spinnerLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieTwo;

    /**
     * Holds the view found under tmp_space.
     */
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
        // With no parent, the root's XML layout parameters are not applied and the view comes back
        // unattached.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // i is moved to each id just before its lookup, so the final throw names the view that
        // failed. For example, a missing btnClose leaves i at R.id.btnClose, after
        // ad_loading_layout and ad_loading_view have already passed.
        int i = R.id.ad_loading_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ad_loading_layout);
        if (relativeLayout != null) {
            i = R.id.ad_loading_view;
            // For the SpinKitView and the two images after it, only presence is tested and their
            // references are dropped.
            if (((SpinKitView) ViewBindings.findChildViewById(inflate, R.id.ad_loading_view)) != null) {
                i = R.id.btnClose;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose)) != null) {
                    i = R.id.icon;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon)) != null) {
                        i = R.id.lottie_one;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottie_one);
                        if (lottieAnimationView != null) {
                            i = R.id.loading_content_layout;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.loading_content_layout);
                            if (relativeLayout2 != null) {
                                i = R.id.loading_hint_text;
                                // The hint text is likewise checked but not kept; callers reach it
                                // through the root.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.loading_hint_text)) != null) {
                                    i = R.id.lottie_two;
                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottie_two);
                                    if (lottieAnimationView2 != null) {
                                        i = R.id.tmp_space;
                                        Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.tmp_space);
                                        if (space != null) {
                                            i = R.id.splash_text;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.splash_text);
                                            if (textView != null) {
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
        // Any failed lookup in the chain above falls through to here, carrying the id left in i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
