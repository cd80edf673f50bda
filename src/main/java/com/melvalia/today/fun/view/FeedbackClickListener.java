/*
 * Handles the feedback button of the rate dialog: it records that the user went to feedback,
 * reports a click event, opens the feedback screen and then closes the dialog.
 */
package com.melvalia.today.fun.view;

import android.content.Intent;
import android.view.View;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.utils.SharedPreferencesUtil;
import com.melvalia.today.fun.ui.activity.FeedBackActivity;

import app.statistics2.LogStatistics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        SharedPreferencesUtil.get("default_sharepreferences_file_name").saveBoolean("has_go_gp_or_feedback", true);
        LogStatistics.reportEventWithTwoPairs("normal_page", "rate_window", "go_feedback", "interaction", "click");
        // The flag is Intent.FLAG_ACTIVITY_NEW_TASK; the dialog is dismissed only after the
        // feedback activity has been started.
        this.dialog.startActivity(new Intent(App.getContext(), FeedBackActivity.class).addFlags(268435456));
        this.dialog.dismiss();
    }

    public FeedbackClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }
}
