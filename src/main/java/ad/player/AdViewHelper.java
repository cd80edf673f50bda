/*
 * Provides view helpers for ad players: fading a view out or in over 200 ms, and building a
 * rounded learn-more button anchored to the bottom-end corner of a FrameLayout. The fade methods
 * use visibility as their guard, so a repeated call does nothing while the view is already in the
 * target state. fadeOut hides the view only once the animation time has passed, by posting a
 * HideViewTask on a Handler.
 */
package ad.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;

import ad.ui.UiUtil;

public final class AdViewHelper {

    public static void fadeOut(@NonNull View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0.0f).setDuration(200L);
            // The no-argument Handler binds to the calling thread's Looper, so fadeOut must run on
            // a thread that has one, normally the UI thread. The view ends at alpha 0 and
            // INVISIBLE, keeping its layout space.
            new Handler().postDelayed(new HideViewTask(view),200L);
        }
    }

    public static void fadeIn(@NonNull View view) {
        // The view is made VISIBLE before animating so the alpha change is drawn. A view left at
        // alpha 0 by fadeOut animates back to fully opaque.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(200L);
        }
    }

    @NonNull
    public static TextView createLearnMoreButton(@NonNull Context context, @Nullable String text, int defaultTheme) {
        Resources contextResources = context.getResources();
        FrameLayout.LayoutParams textParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, contextResources.getDimensionPixelOffset(R.dimen.pob_control_height));
        textParams.gravity = Gravity.BOTTOM | Gravity.END;
        textParams.bottomMargin = contextResources.getDimensionPixelOffset(R.dimen.pob_learn_more_bottom_margin);
        textParams.rightMargin = contextResources.getDimensionPixelOffset(R.dimen.pob_learn_more_right_margin);
        TextView textView = UiUtil.createTextView(context, text, contextResources.getDimensionPixelOffset(R.dimen.pob_text_size), R.id.pob_learn_more_btn);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(contextResources.getDimensionPixelOffset(R.dimen.pob_learn_more_radius));
        // defaultTheme is the fill color. The stroke color and the alpha come from resources, and
        // the alpha applies to the whole background drawable.
        gradientDrawable.setColor(defaultTheme);
        gradientDrawable.setStroke(contextResources.getDimensionPixelOffset(R.dimen.pob_control_stroke_width), contextResources.getColor(com.applovin.mediation.melvovia.R.color.pob_controls_stroke_color));
        gradientDrawable.setAlpha(contextResources.getInteger(R.integer.pob_controls_alpha));
        textView.setBackground(gradientDrawable);
        // The right margin is reused as horizontal padding, so the label keeps the same distance
        // from the button's edges as the button keeps from the parent's right edge.
        int dimensionPixelOffset3 = textParams.rightMargin;
        textView.setPadding(dimensionPixelOffset3, 0, dimensionPixelOffset3, 0);
        textView.setMaxWidth(contextResources.getDimensionPixelOffset(R.dimen.pob_learn_more_width_max));
        // Text wider than the maximum width stays on one line and is cut off with a trailing
        // ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(textParams);
        return textView;
    }

}
