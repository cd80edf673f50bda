/*
 * Shows a full-screen, transparent loading dialog while a full-screen ad loads, and closes it
 * through a caller-supplied callback. The caller fills a Builder with the host context and a close
 * action, then calls create() and show(). show() starts a timeout read from
 * NetworkConfig.sessionKey. If the dialog is still showing when the timeout ends, the close action
 * runs. Back presses run the same action, except for pro users when NetworkConfig.modeB is 1. The
 * constructor decides, from two config sources, whether a close button appears and how large it
 * is.
 */
package com.melvalia.today.fun.ui.dialog;

import app.ads.state.NetworkConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.UserManager;
import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.R;

import app.dialog.NoOpDismissListener;

import app.core3.SplashAdHelper;

import kotlin.jvm.internal.Intrinsics;

import text.util.StringSplitter;

import java.util.List;

public final class FullAdLoadingDialog extends Dialog {
    /**
     * The builder is kept for the dialog's whole life: dismissSafely reads its context, and
     * onBackPressed and the timeout read its closeCallback.
     */
    public Builder dialogBuilder;

    public View loadingView;

    public FullAdLoadingDialog(@NonNull Context context, final Builder builder) {
        super(context);
        this.dialogBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackground(null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A value of -1 is MATCH_PARENT for both width and height, so the loading layout covers
        // the whole window.
        getWindow().setLayout(-1, -1);
        setContentView(R.layout.dialog_ad_loading);
        loadingView = findViewById(R.id.ad_loading_view);
        setCanceledOnTouchOutside(false);

        View btnClose = findViewById(R.id.btnClose);
        // App.foregroundPid is used as a 1-based index into the comma list. With "0,1" and a value
        // of 2, index 1 reads "1" and the button shows. A value of 0 gives index -1, which passes
        // the length check, throws inside the try and leaves the button hidden.
        int foregroundEntryId = App.foregroundPid-1;
        boolean canCloseAd = false;
        try{
            // comma-separated flags, one per entry; "1" shows the close button
            String[] showCloseBtns = NetworkConfig.tempDirName.split(",");
            if (foregroundEntryId <  showCloseBtns.length )
                canCloseAd = "1".equals(showCloseBtns[foregroundEntryId]);
        } catch (Exception e) {
            // a missing or malformed config keeps the button hidden
        }


        btnClose.setVisibility(canCloseAd ? View.VISIBLE :View.GONE);

        int showCloseBtnTimeAfter =  SplashAdHelper.getSegmentValue(App.foregroundPid);

        // A segment value of zero or less hides the button even when the flag above asked for it,
        // so both conditions must hold for it to be visible.
        if(showCloseBtnTimeAfter <= 0) {
            btnClose.setVisibility(View.GONE);

        } else {
            try{
                ViewGroup.LayoutParams  layoutParams1 = btnClose.getLayoutParams();

                // The side is set to 8dp in pixels and then multiplied by the segment value, so a
                // value of 3 gives a 24dp square. If this throws, the button keeps its layout
                // size.
                layoutParams1.width = layoutParams1.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8.0f, getContext().getResources().getDisplayMetrics());
                layoutParams1.width = layoutParams1.width * showCloseBtnTimeAfter;
                layoutParams1.height = layoutParams1.height * showCloseBtnTimeAfter;
                btnClose.setLayoutParams(layoutParams1);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        setOnDismissListener(new NoOpDismissListener());

    }

    public static final class Builder {
        public Context context;
        public Action0 closeCallback;

        /**
         * Each call builds a new dialog that shares this builder, so later changes to
         * closeCallback affect every dialog created from it.
         */
        public final FullAdLoadingDialog create() {
            return new FullAdLoadingDialog(context, this);
        }

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * Dismisses only while the host activity is neither destroyed nor finishing. A context that is
     * not an Activity fails the cast; the exception is printed and the dialog stays up.
     */
    public final void dismissSafely() {
        try {
            if (!((Activity) dialogBuilder.context).isDestroyed() && !((Activity) dialogBuilder.context).isFinishing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed only when the user is pro and modeB is 1. In every other case the
        // callback runs first, then the default handling cancels the dialog.
        if (!UserManager.getInstance().isProUser() || NetworkConfig.modeB != 1) {
            if (dialogBuilder.closeCallback != null)
                dialogBuilder.closeCallback.call();
            super.onBackPressed();
        }
    }

    @Override
    public final void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
            // The window is resized to the full screen size in pixels from the application context
            // and pinned to the top. This happens after super.show(), once the window is attached.
            DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
            attributes.width = displayMetrics.widthPixels;
            attributes.height = displayMetrics.heightPixels;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
        // The posted task is never removed on dismissal, so it checks isShowing when it runs. Each
        // call to show() posts one more task.
        Runnable task =  new Runnable() {
            @Override
            public void run() {
                // A dialog already closed (the ad came, or back was pressed) has had its close.
                if (isShowing() && dialogBuilder.closeCallback != null)
                    dialogBuilder.closeCallback.call();
            }
        };

        int maxLoadingTime = 0;
        try {
            // The config is a comma list, and this dialog uses its second entry as milliseconds:
            // "5000,6000,7000" gives 6000. A null value, a list that is too short or a non-number
            // falls back to 8000.
            String adLoadingTimeConfig = NetworkConfig.sessionKey;
            Intrinsics.checkNotNullExpressionValue(adLoadingTimeConfig, "ad_loading_time_config");
            List split2 = StringSplitter.split(adLoadingTimeConfig, new String[]{","});
            maxLoadingTime = Integer.parseInt((String) split2.get(1));
        }catch (Exception exception) {
            exception.printStackTrace();
            maxLoadingTime = 8000;
        }

        App.postDelayed(task, maxLoadingTime);
    }
}
