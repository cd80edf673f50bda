/*
 * Shows a full-screen, transparent loading dialog while a reward ad loads. It works like the
 * full-screen ad variant, but has no close button and no pro-user exception on back. The caller
 * builds a Builder with the host context and close action and passes it to the constructor, since
 * this Builder has no create(). show() posts a timeout that runs the close action if the dialog is
 * still showing.
 */
package com.melvalia.today.fun.ui.dialog;

import com.melvalia.today.fun.R;
import app.ads.state.NetworkConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import app.dialog.SecondNoOpDismissListener;

import kotlin.jvm.internal.Intrinsics;

import text.util.StringSplitter;

import java.util.List;

public final class RewardAdLoadingDialog extends Dialog {
    public Builder dialogBuilder;

    public View loadingView;

    /**
     * Unlike the full-screen variant, this one does not request FEATURE_NO_TITLE, and it does not
     * set up a close button.
     */
    public RewardAdLoadingDialog(@NonNull Context context, final Builder builder) {
        super(context);
        this.dialogBuilder = builder;
        getWindow().getDecorView().setBackground(null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        setContentView(R.layout.dialog_ad_loading);
        loadingView = findViewById(R.id.ad_loading_view);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new SecondNoOpDismissListener());
    }

    /**
     * The dialog is dismissed only while the host Activity is alive. A non-Activity context throws
     * on the cast, and that exception is caught and printed.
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
        // Back always runs the close action before the default cancel, whatever the user type.
        if (dialogBuilder.closeCallback != null)
            dialogBuilder.closeCallback.call();
        super.onBackPressed();
    }

    @Override
    public final void show() {
        super.show();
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
            String adLoadingTimeConfig = NetworkConfig.sessionKey;
            Intrinsics.checkNotNullExpressionValue(adLoadingTimeConfig, "ad_loading_time_config");
            List split2 = StringSplitter.split(adLoadingTimeConfig, new String[]{","});
            // This dialog reads the third comma entry: "5000,6000,7000" waits 7000 ms. Any parse
            // or index failure uses 8000 ms.
            maxLoadingTime = Integer.parseInt((String) split2.get(2));
        }catch (Exception exception) {
            exception.printStackTrace();
            maxLoadingTime = 8000;
        }

        App.postDelayed(task, maxLoadingTime);
    }

    /**
     * Holds only the context for dismissSafely and the optional close action. Both call sites
     * check the action for null.
     */
    public static final class Builder {
        public Context context;
        public Action0 closeCallback;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
