// Stand-in for Play Billing (com.android.billingclient:billing, not served): the billing client implementation.
// The app's BillingConnector binds the Play Store's billing service itself; once bound (o00000_2)
// the client answers from FakePlayStore: products with prices, this user's purchases (none unless
// a test adds one) and their history, and a purchase flow that ends with USER_CANCELED to the PurchasesUpdatedListener.
// Listeners are called on the main thread.
// Fields: OooO00o connection state (0 disconnected, 1 connecting, 2 connected, 3 closed),
// OooO0O0 library version, OooO0o0 context, OooO0oo service connection, OooOO0o whether the
// service supports acknowledging.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OooO0OO_2 extends BillingClient {

    private static final String TAG = "BillingClient";

    public volatile int OooO00o;
    public final String OooO0O0 = "6.0.1";
    public final Context OooO0o0;
    public ServiceConnection OooO0oo;
    public boolean OooOO0o;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public OooO0OO_2(OooOO0O_2 options, Context context, PurchasesUpdatedListener listener) {
        this.OooO0o0 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    /** isReady() */
    public boolean OooO0OO() {
        return OooO00o == 2;
    }

    /** endConnection() */
    public void OooO0O0() {
        if (OooO0oo != null && OooO00o == 2) {
            OooO0o0.unbindService(OooO0oo);
        }
        OooO0oo = null;
        OooO00o = 3;
        executor.shutdown();
    }

    /** launchBillingFlow(activity, params): the user cancels the flow. */
    public BillingResult OooO0Oo(Activity activity, BillingFlowParams params) {
        if (!OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            OooOOO(o0000Ooo_2.OooO00o(2, 2, result));
            return result;
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(o0000O00_2.OooOO0o, null));
        return o0000O00_2.OooO;
    }

    /** Logs a failure record. */
    public void OooOOO(o0000Ooo_2 record) {
        Log.w(TAG, "Billing failure: " + record);
    }

    /** Logs a success record. */
    public void OooOOOO(o0000Ooo_2 record) {
        Log.v(TAG, "Billing: " + record);
    }

    /**
     * Runs the request in the background; if it has not ended within the timeout, onTimeout runs
     * on the handler. Returns null when the request could not be started.
     */
    public Future<?> OooOOO0(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(request);
        } catch (Exception e) {
            Log.w(TAG, "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** The handler listeners are called on. */
    public Handler OooO0oo() {
        return mainHandler;
    }

    /** The result to report when a request could not be started. */
    public BillingResult OooOO0() {
        return OooO00o == 0 || OooO00o == 3 ? o0000O00_2.OooOO0 : o0000O00_2.OooO0OO;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            OooOOO(o0000Ooo_2.OooO00o(2, 7, result));
            listener.onProductDetailsResponse(result, new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(FakePlayStore.productDetails(product));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(o0000O00_2.OooO, details));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, OooOOOO_2 listener) {
        if (!OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            OooOOO(o0000Ooo_2.OooO00o(2, 9, result));
            listener.OooO00o(result, new ArrayList<>());
            return;
        }
        List<Purchase> purchases = FakePlayStore.purchases(params.productType);
        mainHandler.post(() -> listener.OooO00o(o0000O00_2.OooO, purchases));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, OooOOO_2 listener) {
        if (!OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            OooOOO(o0000Ooo_2.OooO00o(2, 11, result));
            listener.OooO00o(result, null);
            return;
        }
        List<PurchaseHistoryRecord> records = FakePlayStore.history(productType);
        mainHandler.post(() -> listener.OooO00o(o0000O00_2.OooO, records));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            OooOOO(o0000Ooo_2.OooO00o(2, 4, result));
            listener.onConsumeResponse(result, params.getPurchaseToken());
            return;
        }
        BillingResult result = FakePlayStore.consume(params.getPurchaseToken())
                ? o0000O00_2.OooO : new BillingResult(8, "Item not owned.");
        mainHandler.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }
}
