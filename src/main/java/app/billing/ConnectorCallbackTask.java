/*
 * Bundles four unrelated callbacks into one class, and the target object passed to the constructor
 * decides which of them applies; for call() the kind value also matters. As a deferred-value
 * handler it registers an analytics listener once a connector arrives, then wires a shared
 * breadcrumb receiver and event logger into the target AnalyticsProxy under that proxy's lock. As
 * an Action0 it either runs a wrapped action or refreshes the prices shown by a subscribe screen.
 * As a player listener it forwards a value to a player event, and as a URL hook it hands each URL
 * to the web router. Each entry point casts target to the type it needs, so an instance only works
 * where its target matches that role.
 */
package app.billing;

import com.melvalia.today.fun.R;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvalia.today.fun.statistics.utils.action.Action0;
import com.melvalia.today.fun.ui.activity.subscribe.SubscribeVideoActivity;
import com.melvalia.today.fun.utils.billing.BillingType;
import com.github.dranorix.activity.BrowserActivity;
import com.github.dranorix.route.WebRouterManager;
import com.github.dranorix.route.browser.UserWebViewClient;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.o00O0000_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsEventListener;
import app.analytics.AnalyticsProxy;
import app.breadcrumbs.BreadcrumbCallback;
import app.connector.AnalyticsBridge;
import app.deferred.DeferredValue;
import app.deferred.ValueProvider;
import app.events.BlockingEventLogger;
import app.events.BreadcrumbEventReceiver;
import app.events.OriginEventLogger;
import app.logging.CrashLogger;
import app.player.PlayerCallbacks;

public final class ConnectorCallbackTask implements Action0, UserWebViewClient.OnShouldOverrideUrlLoading,
        PlayerCallbacks.Listener, DeferredValue.Handler {
    /**
     * Selects the branch in call(): 0 runs target as an Action0, and any other value treats target
     * as a SubscribeVideoActivity. The other methods ignore this field.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onConnectorAvailable(ValueProvider firebaseOpDeferred) {
        AnalyticsProxy api = (AnalyticsProxy) this.target;
        CrashLogger logger = CrashLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        // The provided value is cast to AnalyticsBridge, so a provider holding another type throws
        // ClassCastException here.
        AnalyticsBridge analyticsConnector = (AnalyticsBridge) firebaseOpDeferred.get();

        // The wrapper is built before registration but is used only if registration succeeds, as
        // the backing for the BlockingEventLogger.
        OriginEventLogger wrapper = new OriginEventLogger(analyticsConnector);
        AnalyticsEventListener analyticsConnectorListener = new AnalyticsEventListener();
        AnalyticsBridge.Handle registerResult = analyticsConnector
                .registerListener("clx", analyticsConnectorListener);

        // Falls back to the legacy "crash" origin when "clx" cannot be registered.
        if (registerResult == null) {
            // Priority 3 equals Log.DEBUG, so this message is written only when debug logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }

            registerResult = analyticsConnector
                    .registerListener("crash", analyticsConnectorListener);
            // The upgrade warning is logged only when the fallback origin succeeds; if both
            // registrations fail, the handle stays null and the final warning below is logged
            // instead.
            if (registerResult != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. " +
                                "For improved performance and compatibility with Crashlytics, " +
                                "please update to the latest version.",
                        null);
            }
        }

        if (registerResult != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbEventReceiver analyticsEventReceiver = new BreadcrumbEventReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingEventLogger analyticsEventReceiver2 = new BlockingEventLogger(wrapper);
            // Locking on the proxy keeps the handler copy and the four field assignments together
            // for any code that also synchronizes on it. The listener and the proxy end up sharing
            // the same receiver and logger objects.
            synchronized (api) {
                // Each handler already collected on the proxy is copied into the new receiver, so
                // callbacks gathered before the connector arrived still receive breadcrumbs.
                for (BreadcrumbCallback receiver : (ArrayList<BreadcrumbCallback>) api.handlers) {
                    analyticsEventReceiver.addHandler(receiver);
                }
                analyticsConnectorListener.eventReceiver = analyticsEventReceiver;
                analyticsConnectorListener.eventLogger = analyticsEventReceiver2;
                api.eventReceiver = analyticsEventReceiver;
                api.eventLogger = analyticsEventReceiver2;
            }
            // Returning here skips the warning, which is reached only when no origin could be
            // registered.
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void call() {
        switch(kind) {
            case 0: {

                // A null target is skipped silently, and any Exception from the wrapped action is
                // printed and swallowed, so call() never passes it on.
                Action0 action = (Action0)target;


                if (action != null) {
                    try {
                        action.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                SubscribeVideoActivity activity = (SubscribeVideoActivity) target;
                // A destroyed activity gets no view updates, so this task can run after the screen
                // has closed without touching its views.
                if (!activity.isDestroyed()) {
                    activity.descriptionText.setText(activity.buildPriceText(true));
                    TextView monthPriceView = activity.monthPriceText;
                    String monthTemplate = activity.getString(R.string.subscribe_month_price_format);
                    Object[] monthArgs = new Object[1];
                    String monthGroup = activity.getProductId();
                    BillingType month = BillingType.MONTH;
                    // Each template takes one argument: the price for the current product id and
                    // billing period. For example, the MONTH price fills both
                    // subscribe_month_price_format and subscribe_month_desc_format, and the YEAR
                    // price fills the two year templates in the same way.
                    monthArgs[0] = activity.getSubscriptionPrice(monthGroup, month);
                    monthPriceView.setText(String.format(monthTemplate, monthArgs));
                    activity.monthBillingText.setText(String.format(activity.getString(R.string.subscribe_month_desc_format),
                            activity.getSubscriptionPrice(activity.getProductId(), month)));
                    TextView yearPriceView = activity.yearPriceText;
                    String yearTemplate = activity.getString(R.string.subscribe_year_price_format);
                    Object[] yearArgs = new Object[1];
                    String yearGroup = activity.getProductId();
                    BillingType year = BillingType.YEAR;
                    yearArgs[0] = activity.getSubscriptionPrice(yearGroup, year);
                    yearPriceView.setText(String.format(yearTemplate, yearArgs));
                    activity.yearBillingText.setText(String.format(activity.getString(R.string.subscribe_year_desc_format),
                            activity.getSubscriptionPrice(activity.getProductId(), year)));
                    // Both current-price lines use getDefaultPrice() rather than a per-period
                    // subscription price.
                    activity.monthDiscountText.setText(String.format(activity.getString(R.string.subscribe_current_price_format), activity.getDefaultPrice()));
                    activity.monthSubtitleText.setText(String.format(activity.getString(R.string.subscribe_current_desc_format), activity.getDefaultPrice()));
                }
                return;
            }
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public ConnectorCallbackTask(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object it){

        o00O0000_2 task = (o00O0000_2)target;

        Player.OooO0OO_2 event = (Player.OooO0OO_2)it;

        // Both target and the argument are cast without checks; task's OooOOO0 value is handed to
        // the event's OooOoO0.
        event.OooOoO0(task.OooOOO0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String s) {
        BrowserActivity browserActivity = (BrowserActivity) this.target;

        // Every URL, whatever it contains, is passed to the router together with the activity, and
        // true is returned in all cases.
        WebRouterManager.getInstance().getWebRouter().executeCommand(browserActivity, s);
        return true;
    }

}
