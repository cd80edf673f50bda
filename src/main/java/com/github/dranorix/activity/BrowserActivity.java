/*
 * Hosts a web page in a UserWebView and links it to subscription billing. The URL from the launch
 * intent gets a timestamp parameter and is loaded. The activity implements the refresh, close,
 * base-data and subscribe interfaces for the page. Price and base-data requests are answered
 * through webView.clientCallback with Gson JSON, under the callback id the page supplied. The
 * subscribed snapshot taken in onCreate lets alreadySubscribedAction react only to a subscription
 * that appears later. onDestroy releases the web view and unregisters from the subscription
 * manager's callback.
 */
package com.github.dranorix.activity;

import app.ads2.SdkCallbacks;

import app.billing.ConnectorCallbackTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melvalia.today.fun.App;
import com.github.dranorix.route.browser.UserWebView;
import com.github.dranorix.route.common.IClose;
import com.github.dranorix.route.common.IRefresh;
import com.github.dranorix.route.data.IBaseData;
import com.github.dranorix.route.subscribe.ISubscribe;
import com.github.dranorix.route.utils.UrlEntity;
import com.github.dranorix.utils.action.MiddleAction0;
import com.github.dranorix.utils.action.MiddleAction1;
import com.google.gson.Gson;
import com.melvalia.today.fun.R;

import java.util.HashMap;

import app.festival.AppEnvironment;

import app.core2.SubscriptionStatus;

import app.billing4.SubscriptionManager;

import app.statistics2.LogStatistics;

public class BrowserActivity extends AppCompatActivity implements IRefresh, IClose, IBaseData, ISubscribe {
    public UserWebView webView;
    public String url;
    public UrlEntity urlEntity;
    /**
     * subscribed is the subscription status captured at the end of onCreate, and isVip is read
     * once from App.isVip; both gate alreadySubscribedAction.
     */
    public boolean subscribed, isVip;
    public SubscriptionManager subscribeManager;
    public BrowserSubscribeCallback subscribeCallback = new BrowserSubscribeCallback(this);
    /**
     * Passed to every subscription manager call here. It acts only when the status has changed
     * from unsubscribed at creation to subscribed now. In that case it logs the payment event
     * unless VIP, shows a toast and closes the page.
     */
    public MiddleAction0 alreadySubscribedAction = new MiddleAction0() {
        @Override
        public void call() {
            if (!subscribed && SubscriptionStatus.isSubscribed()) {
                if (!isVip) {
                    LogStatistics.logMessage("EVENT_SUB_PAYOK");
                }
                Toast.makeText(BrowserActivity.this, "You have already subscribed.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    /**
     * The URL travels under "key_url", which onCreate reads back; FLAG_ACTIVITY_NEW_TASK is set on
     * the intent.
     */
    public static void launch(Activity from, String url) {
        Intent intent = new Intent(from, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        from.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // Goes back inside the web view only when it has history and the current URL is known and
        // not a local file URL; otherwise the normal back action closes the activity.
        if (webView != null && webView.canGoBack() && webView.getUrl() != null && !webView.getUrl().contains("file:///"))
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        try {
            url = getIntent().getStringExtra("key_url");
            if (!TextUtils.isEmpty(url)) {
                urlEntity = new UrlEntity(url);
                // Adds a t parameter with the current time in milliseconds before rebuilding the
                // URL; if any step throws, url keeps the unmodified extra.
                urlEntity.getParams().put("t", String.valueOf(System.currentTimeMillis()));
                url = urlEntity.toURL();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty URL closes the activity before the manager is created, which is why
        // onDestroy checks subscribeManager for null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        subscribeManager = (SubscriptionManager) AppEnvironment.getInstance().createPlatformHandle();
        isVip = App.isVip();
        webView = findViewById(R.id.webView);
        webView.setOverrideUrlLoading(new ConnectorCallbackTask(this, 2));
        webView.setTitle(SdkCallbacks.webTitleListener);
        webView.loadUrl(url);
        subscribeManager.subscribeWithContext("sub_web", "page", this, subscribeCallback, alreadySubscribedAction);
        // Taken after registering with the subscription manager; alreadySubscribedAction compares
        // the live status against this value.
        subscribed = SubscriptionStatus.isSubscribed();
        LogStatistics.logMessage("EVENT_SUB_SHOW");
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (subscribeManager != null) {
            subscribeManager.callback.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public final void refresh(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty argument reloads the URL built in onCreate, including its original t value,
            // not a fresh timestamp.
            webView.loadUrl(this.url);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    public final void callBaseData(int callback) {
        // After onDestroy webView is null, so late requests get no reply; otherwise the browser
        // config is sent as JSON with success and code 200.
        if (webView != null) {
            webView.clientCallback(callback, true, 200, null, new Gson().toJson(AppEnvironment.getInstance().buildBrowserConfig()));
        }
    }

    @Override
    public final void purchase(String goodsId) {
        LogStatistics.logMessage("EVENT_SUB_CLICK");
        // Uses the same "sub_web"/"page" labels as the registration in onCreate.
        subscribeManager.purchaseSubscription(this, goodsId, "sub_web", "page", subscribeCallback, alreadySubscribedAction);
    }

    @Override
    public final void getPrice(final int callback, String goodsId) {
        // An empty goodsId sends no reply at all. Otherwise the queried price is passed to a
        // helper with the key "data", and the returned map goes back to the page as JSON.
        if (!TextUtils.isEmpty(goodsId)) {
            subscribeManager.querySubscription(this, goodsId,
                    new MiddleAction1<String>() {
                        @Override
                        public void call(String price) {
                            HashMap map = com.adcolony.sdk.OooO00o_2.OooO00o("data", price);
                            webView.clientCallback(callback, true, 200, null, new Gson().toJson(map));
                        }
                    }, "sub_web", "page", subscribeCallback, alreadySubscribedAction);
        }
    }
}
