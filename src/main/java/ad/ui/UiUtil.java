/*
 * Builds the small round ad controls: a close image button, a skip text label, the oval background
 * they share, and the layout params for the skip control. createCloseButton and createTextButton
 * both call createBackground, so the two controls always look alike, and createTextButton builds
 * on createTextView. All sizes, margins, colours and the alpha come from resources, so editing
 * those resource values changes every control built here. Both sets of layout params place the
 * control in the top end corner of a FrameLayout parent.
 */
package ad.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.today.fun.R;
import com.pubmatic.sdk.common.log.POBLog;

/**
 * Util class to help initialize few commonly used UI components.
 *
 */
public final class UiUtil {

    /**
     * Log tag for the warning in createTextView.
     */
    private static final String TAG = "POBUIUtil";

    /**
     * Creates {@link ImageButton} based on given id and drawable resource.
     * @param id of the button.
     * @param drawable resource of the button.
     * @return instance of {@link ImageButton}
     */
    @NonNull
    public static ImageButton createCloseButton(@NonNull Context context, @IdRes int id, @DrawableRes int drawable) {
        ImageButton imageButton = new ImageButton(context);
        imageButton.setId(id);

        Resources resources = context.getResources();
        // The shared inset oval replaces the default button background; padding is then zeroed so
        // the icon uses the whole area inside the inset.
        imageButton.setBackground(createBackground(context));
        imageButton.setPadding(0, 0, 0, 0);
        imageButton.setImageResource(drawable);

        // Width and height come from pob_control_width and pob_control_height, truncated to whole
        // pixels by getDimensionPixelOffset. The skip params use the same size but different
        // margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_width),
                resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_height));
        // With only END set and no vertical gravity, FrameLayout puts the child at the top, offset
        // by topMargin.
        layoutParams.gravity = Gravity.END;
        layoutParams.rightMargin = resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_close_button_right_margin);
        layoutParams.topMargin = resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_close_button_top_margin);
        imageButton.setLayoutParams(layoutParams);
        return imageButton;
    }

    @NonNull
    public static TextView createTextView(@NonNull Context context, @Nullable String text, float textSize, int id) {
        TextView textView = new TextView(context);
        textView.setAllCaps(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setText(text);
        // A failure to set the typeface is only logged, so the view is still returned with its
        // default font.
        try {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } catch (Exception e) {
            POBLog.warn(TAG, "SANS_SERIF font not found!");
        }
        textView.setId(id);
        return textView;
    }

    /**
     * Creates {@link TextView} for skip button label.
     * @param context application context.
     * @return instance of {@link TextView}.
     */
    @NonNull
    public static TextView createTextButton(@NonNull Context context) {
        // The label starts empty and uses the fixed id pob_vast_skip_label, so every label made
        // here carries the same id.
        TextView textView = createTextView(context, "",
                context.getResources().getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_text_size),
                R.id.pob_vast_skip_label);
        // Same oval background as the close button, with padding zeroed for the same reason.
        textView.setBackground(createBackground(context));
        textView.setPadding(0, 0, 0, 0);
        return textView;
    }


    /**
     * Creates drawable based on oval shape.
     * @param context application context.
     * @return instance of {@link InsetDrawable}.
     */
    @NonNull
    public static InsetDrawable createBackground(@NonNull Context context) {
        // A filled oval with a stroke; its colours, stroke width and alpha all come from
        // resources.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        Resources resources = context.getResources();
        gradientDrawable.setColor(resources.getColor(R.color.pob_controls_background_color));
        gradientDrawable.setStroke(resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_stroke_width),
                resources.getColor(R.color.pob_controls_stroke_color));
        // GradientDrawable alpha ranges from 0 (transparent) to 255 (opaque), so the integer
        // resource must lie in that range.
        gradientDrawable.setAlpha(resources.getInteger(com.melvalia.today.fun.R.integer.pob_controls_alpha));
        // The inset shrinks the oval by pob_control_padding on each side; for example, a 30 px
        // control with 5 px padding draws a 20 px oval.
        return new InsetDrawable(gradientDrawable, resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_padding));
    }

    /**
     * Creates {@link FrameLayout.LayoutParams} for VAST skip button.
     * @param context application context.
     * @return instance of {@link FrameLayout.LayoutParams}.
     */
    @NonNull
    public static FrameLayout.LayoutParams createSkipLayoutParams(@NonNull Context context) {
        Resources resources = context.getResources();
        // Same size as the close button, but positioned with the skip-specific right and top
        // margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_width),
                resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_control_height));
        layoutParams.gravity = Gravity.END;
        layoutParams.rightMargin = resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_skip_control_right_margin);
        layoutParams.topMargin = resources.getDimensionPixelOffset(com.melvalia.today.fun.R.dimen.pob_skip_control_top_margin);
        return layoutParams;
    }
}
