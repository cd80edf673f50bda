/*
 * Serves two unrelated click handlers chosen by kind, casting target and payload to the types that
 * kind expects. Kind 0 treats them as a SubscribeDialogExtended and its params, then runs the
 * primary action or dismisses the dialog. Every other kind treats them as an Activity and a
 * ResponseFestival, logs a statistic and opens the festival.
 */
package app.subscribe.listeners;

import android.app.Activity;
import android.view.View;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeDialogExtended;
import com.github.dranorix.beans.ResponseFestival;

import java.util.Objects;

import app.festival.AppEnvironment;

import app.core2.FestivalManager;

import app.statistics2.LogStatistics;

import app.strings.StringLookup;

public final class CompositeClickListener implements View.OnClickListener {
    /**
     * 0 selects the dialog action; any other value selects the festival path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Casts happen only on click, so a target or payload that does not match kind fails then with
     * ClassCastException, not at construction.
     */
    public CompositeClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubscribeDialogExtended subscribeDialog = (SubscribeDialogExtended) target;
                SubscribeDialogExtended.SubscribeDialogExtendedParams params = (SubscribeDialogExtended.SubscribeDialogExtendedParams) payload;

                Objects.requireNonNull(subscribeDialog);
                Action0 action0 = params.primaryAction;
                if (action0 != null) {
                    action0.call();
                } else {
                    subscribeDialog.dismiss();
                }
                return;


            default:
                Activity activity = (Activity) target;
                ResponseFestival responseFestival = (ResponseFestival)payload;

                // Runs on every click of this path, before the statistic is logged and the
                // festival is opened.
                AppEnvironment.getInstance().createPlatformHandle();
                LogStatistics.logMessage(StringLookup.lookup(-48303008670848L));
                FestivalManager.openFestival(activity, responseFestival);
        }
    }
}
