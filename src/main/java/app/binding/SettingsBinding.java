/*
 * Holds eighteen views of one screen: two SeekBars, a SwitchMaterial, a ViewPager, two ImageViews,
 * two TextViews, two FrameLayouts, six untyped Views, a nested ImageTextBinding and the root
 * ConstraintLayout. There is no inflate method here. The caller builds the binding by passing
 * every view to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final View firstView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SeekBar secondSeekBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View secondView;
    /**
     * A separate binding stored whole; its own views are reached through it, not through fields of
     * this class.
     */
    @NonNull
    public final ImageTextBinding imageTextBinding;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    @NonNull
    public final SwitchMaterial switchView;
    @NonNull
    public final View sixthView;
    @NonNull
    public final ImageView secondImageView;

    /**
     * Same-typed arguments bind by position: the six View parameters fill firstView through
     * sixthView in order, the first SeekBar becomes seekBar and the last parameter becomes
     * secondSeekBar. Reordering arguments therefore still compiles but swaps views.
     */
    public SettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull SwitchMaterial switchMaterial, @NonNull FrameLayout frameLayout2, @NonNull ImageTextBinding imageTextBinding, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull SeekBar seekBar, @NonNull TextView textView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull ViewPager viewPager, @NonNull SeekBar seekBar2) {
        rootLayout = constraintLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        switchView = switchMaterial;
        secondFrameLayout = frameLayout2;
        this.imageTextBinding = imageTextBinding;
        secondImageView = imageView2;
        this.textView = textView;
        this.seekBar = seekBar;
        secondTextView = textView2;
        firstView = view;
        secondView = view2;
        thirdView = view3;
        fourthView = view4;
        fifthView = view5;
        sixthView = view6;
        this.viewPager = viewPager;
        secondSeekBar = seekBar2;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
