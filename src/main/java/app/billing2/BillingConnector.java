/*
 * Wraps a Play Billing client so that setup results, purchase updates and failures reach one
 * BillingCallback. The constructor builds the client with PurchasesListener and starts binding,
 * and setup outcomes pass through stateListener to onConnected or onError(-1). Query methods run
 * their work through executeIfConnected, which proceeds only when the client already reports a
 * connection; otherwise it starts or retries the bind and drops the request. launchPurchaseFlow
 * chains a product details query into the billing flow, and acknowledgePurchase checks its
 * preconditions before handing the token to the client. endConnection nulls both billingClient and
 * purchaseListener, after which no path in this class reaches a callback.
 */
package app.billing2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OooO0OO_2;
import com.android.billingclient.api.OooOO0O_2;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.o00000_2;
import com.android.billingclient.api.o0000O00_2;
import com.android.billingclient.api.o0000Ooo_2;
import com.android.billingclient.api.o000O0O0_2;
import com.android.billingclient.api.o000O_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import app.billing4.BillingResultCallback;
import app.billing4.ConsumeBatchTask;

import app.strings2.LegacyStringDecoder;

public final class BillingConnector {

    public static final int SETUP_FLAG;

    static {
        SETUP_FLAG = 0;
        LegacyStringDecoder.decode(-28665389852689L);
    }

    /**
     * Set in the constructor and reset to null by endConnection; isReady and ensureConnected treat
     * null as not connected.
     */
    public OooO0OO_2 billingClient;

    /**
     * Receives the setup result of each bind attempt, and ensureConnected calls it synchronously
     * when an attempt fails before binding.
     */
    public BillingClientStateListener stateListener;

    /**
     * Read again at each notification, so clearing it in endConnection silences every callback
     * path that goes through this field.
     */
    public BillingCallback purchaseListener;

    public BillingConnector(Context context, BillingCallback callback) {
        // Built before the callback is stored, which works because purchaseListener is only read
        // when setup finishes.
        this.stateListener = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(@NonNull BillingResult result) {
                // Response code 0 means setup succeeded; any other code is reported as -1, so the
                // callback never sees the actual setup code.
                if (result.OooO00o == 0) {
                    BillingCallback callback = BillingConnector.this.purchaseListener;
                    if (callback != null) {
                        callback.onConnected();
                    }
                } else {
                    LegacyStringDecoder.decode(-29133541287953L);
                    LegacyStringDecoder.decode(-29236620503057L);
                    BillingConnector.this.notifyFailure(-1, null);
                }
            }
        };
        this.purchaseListener = callback;
        PurchasesListener purchaseListener = new PurchasesListener();
        OooOO0O_2 builder = new OooOO0O_2();

        // A null context throws here, after the listeners are built but before any client exists.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        OooO0OO_2 client = new OooO0OO_2(builder, context, purchaseListener);
        this.billingClient = client;
        // Failures found before binding call stateListener at once, so onError(-1) can reach the
        // callback before the constructor returns; the callback is already stored at this point
        // and receives that call.
        if (!isReady()) {
            ensureConnected();
        }
    }

    /**
     * True only when a client exists and its OooO0OO() reports a live connection, and therefore
     * false after endConnection.
     */
    public final boolean isReady() {
        return billingClient != null && billingClient.OooO0OO();
    }

    /**
     * Receives purchase updates from the client. A nonzero code or a null list goes to onError
     * with that code, so a code of 0 with a null list reports onError(0).
     */
    public final class PurchasesListener implements PurchasesUpdatedListener {

        @Override
        public final void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
            int responseCode = result.OooO00o;
            if (responseCode == 0 && purchases != null) {

                for (Purchase purchase : purchases) {

                    // Each purchase whose OooO00o() returns 1 triggers onPurchases with the entire
                    // list, not just that purchase; purchases that return 2 never reach the
                    // callback.
                    if (purchase.OooO00o() == 1) {
                        LegacyStringDecoder.decode(-28888728152081L);
                        purchases.toString();

                        BillingCallback listener = BillingConnector.this.purchaseListener;
                        if (listener != null) {
                            listener.onPurchases(purchases);
                        }

                    } else if (purchase.OooO00o() == 2) {
                        LegacyStringDecoder.decode(-28991807367185L);
                        purchase.OooO0OO().toString();
                    }
                }
            } else {
                notifyFailure(responseCode, null);
            }
        }
    }

    /**
     * Only the code reaches the callback, because throwable is accepted but not forwarded; nothing
     * happens once purchaseListener is null.
     */
    public final void notifyFailure(int code, Throwable throwable) {
        BillingCallback callback = BillingConnector.this.purchaseListener;
        if (callback != null) {
            callback.onError(code);
        }
    }

    /**
     * Returns true only when the client is already connected. Every path that starts or attempts a
     * connection returns false, so callers never run work in the same call that begins binding; a
     * null client also returns false.
     */
    public final boolean ensureConnected() {
        if (this.billingClient == null) {
            LegacyStringDecoder.decode(-25061912291345L);
            return false;
        }

        boolean connected = billingClient.OooO0OO();
        // Stays 1 when the Play Store service resolves but its ServiceInfo is null; the branches
        // below replace it with 39, 40 or 41 for the other failures.
        int errorCode = 1;
        // Do not open a connection if already connected
        if (!connected) {
            // Binds the Play Store billing service and reports the outcome to the state listener
            OooO0OO_2 client = billingClient;
            BillingClientStateListener listener = stateListener;
            if (client.OooO0OO()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.OooOOOO(o0000Ooo_2.OooO0OO(6));
                listener.onBillingSetupFinished(o0000O00_2.OooO);
            } else if (client.OooO00o == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingResult result = o0000O00_2.OooO0Oo;
                client.OooOOO(o0000Ooo_2.OooO00o(37, 6, result));
                listener.onBillingSetupFinished(result);
            } else if (client.OooO00o == 3) {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                BillingResult result = o0000O00_2.OooOO0;
                client.OooOOO(o0000Ooo_2.OooO00o(38, 6, result));
                listener.onBillingSetupFinished(result);
            } else {
                // The state is set to 1 before binding, so a second call made during the bind
                // takes the already-connecting branch.
                client.OooO00o = 1;
                zzb.zzj("BillingClient", "Starting in-app billing setup.");
                client.OooO0oo = new o00000_2(client, listener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used, and it is bound only if it belongs to
                // the com.android.vending package.
                List<ResolveInfo> services = client.OooO0o0.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.OooO0O0);
                            // A successful bind returns false without reporting any outcome here;
                            // the connection object stored in client.OooO0oo was built with
                            // stateListener.
                            if (client.OooO0o0.bindService(bindIntent, client.OooO0oo, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.");
                                return false;
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    // No service answered the bind intent at all.
                    errorCode = 41;
                }
                // Each failed attempt resets the state to 0, so a later ensureConnected call tries
                // binding again; stateListener receives the failure and turns it into onError(-1).
                client.OooO00o = 0;
                zzb.zzj("BillingClient", "Billing service unavailable on device.");
                BillingResult result = o0000O00_2.OooO0OO;
                client.OooOOO(o0000Ooo_2.OooO00o(errorCode, 6, result));
                listener.onBillingSetupFinished(result);
            }
            return false;
        }

        return true;
    }

    /**
     * Runs the task synchronously on the calling thread, and only when already connected;
     * otherwise the task is dropped, not queued, while a bind may start.
     */
    public final void executeIfConnected(Runnable runnable) {
        if (ensureConnected()) {
            runnable.run();
        }
    }

    public final void queryProductDetails(List<String> skuList, String type, @NonNull ProductDetailsCallback callback) {

        // An empty list returns without ever calling callback, and a null list throws
        // NullPointerException.
        if (skuList.size() > 0) {
            executeIfConnected(new ConsumeBatchTask(
                    BillingConnector.this,
                    skuList,
                    type,
                    callback
            ));
        }
    }

    /**
     * Queries the purchase history of the product type; runs only when already connected, and the
     * records reach the callback through BillingResultCallback.
     */
    public final void queryPurchaseHistoryAsync(final String type, final PurchaseHistoryCallback callback) {
        executeIfConnected(new Runnable() {
            @Override
            public void run() {
                // billingClient is read when run executes, which is inside executeIfConnected,
                // right after the connection check.
                billingClient.queryPurchaseHistoryAsync(type, new BillingResultCallback(BillingConnector.this, callback));
            }
        });
    }

    /**
     * Any exception from closing is printed, and billingClient is nulled in finally even if
     * closing throws. A second call throws NullPointerException on the null client, and the catch
     * prints it.
     */
    public final void endConnection() {
        try {
            billingClient.OooO0O0();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            billingClient = null;
        }

        // Once this is null, every notification path in this class skips its callback.
        this.purchaseListener = null;
    }

    /**
     * Queries the product details and launches the billing flow for them.
     *
     * @param activity    for launching flow
     * @param productId   id of the product to buy
     * @param productType type passed to the product details query
     * @param deobfuscatedAccountId account id set on the flow when not empty
     * @param deobfuscatedProfileId profile id set on the flow when not empty
     */
    public final void launchPurchaseFlow(final Activity activity,
                            final String productId,
                            final String productType,
                            final String deobfuscatedAccountId,
                            final String deobfuscatedProfileId) {
        LegacyStringDecoder.decode(-25280955623441L);
        LegacyStringDecoder.decode(-25319610329105L);
        TextUtils.isEmpty(productId);
        LegacyStringDecoder.decode(-25366854969361L);
        TextUtils.isEmpty(productType);

        // If the client is not ready, or productId or productType is null or empty, the method
        // returns silently without onError.
        if (isReady() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productType)) {
            LegacyStringDecoder.decode(-25418394576913L);
            LegacyStringDecoder.decode(-25504293922833L);
        } else {
            return;
        }

        // This checks the same client method as isReady above; when the check fails, the else
        // branch reports onError(-1).
        if (this.ensureConnected()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(productId);
            try {
                // The flow is launched from inside the details callback. Exceptions thrown in that
                // callback are caught there, while this outer catch covers only the query call
                // itself.
                this.queryProductDetails(skuList, productType, new ProductDetailsCallback() {
                    @Override
                    public final void onProductDetails(final List<ProductDetails> productDetailsList) {
                        try {
                            if (productDetailsList.size() > 0) {
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

                                for(int i = 0; i < productDetailsList.size(); i++) {
                                    ProductDetails productDetails = productDetailsList.get(i);
                                    // With no offer list the product is added without an offer
                                    // token. With a list, the entry at the product's own index is
                                    // used, so a single product takes its first offer.
                                    List<ProductDetails.SubscriptionOfferDetails> offersList = productDetails.OooO0oo;

                                    String selectedOfferToken = offersList != null ? offersList.get(i).OooO00o : null;

                                    if (selectedOfferToken == null) {
                                        BillingFlowParams.ProductDetailsParams.Builder builder =
                                                new BillingFlowParams.ProductDetailsParams.Builder();
                                        builder.setProductDetails(productDetails);
                                        productDetailsParamsList.add(builder.build());
                                    } else {
                                        BillingFlowParams.ProductDetailsParams.Builder builder =
                                                new BillingFlowParams.ProductDetailsParams.Builder();
                                        builder.setProductDetails(productDetails);
                                        // An empty offer token throws IllegalArgumentException,
                                        // which the catch below turns into onError(-1).
                                        if (!TextUtils.isEmpty(selectedOfferToken)){
                                            builder.OooO0O0 = selectedOfferToken;
                                            productDetailsParamsList.add(builder.build());
                                        } else {
                                            throw new IllegalArgumentException("offerToken can not be empty");
                                        }
                                    }
                                }


                                final BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
                                // The builder gets its own copy of the params list.
                                flowBuilder.OooO0OO = new ArrayList<>(productDetailsParamsList);

                                // TextUtils.isEmpty treats null as empty, so null ids leave these
                                // builder fields unset.
                                if (!TextUtils.isEmpty(deobfuscatedAccountId)) {
                                    flowBuilder.OooO00o = deobfuscatedAccountId;
                                }

                                if (!TextUtils.isEmpty(deobfuscatedProfileId)) {
                                    flowBuilder.OooO0O0 = deobfuscatedProfileId;
                                }

                                BillingFlowParams params = flowBuilder.build();

                                // A launch code of 0 is only logged; any other code reaches
                                // onError unchanged.
                                final int task = BillingConnector.this.billingClient.OooO0Oo(activity, params).OooO00o;

                                if (task == 0) {
                                    Log.i(LegacyStringDecoder.decode(-29399829260305L),
                                            String.format(LegacyStringDecoder.decode(-29434188998673L)));

                                } else {
                                    BillingConnector.this.notifyFailure(task, null);
                                    Log.i(LegacyStringDecoder.decode(-29524383311889L),
                                            String.format(LegacyStringDecoder.decode(-29558743050257L), productId, task));
                                }
                            } else {
                                // An empty details list for the product is reported as -1.
                                BillingConnector.this.notifyFailure(-1, null);
                                Log.i(LegacyStringDecoder.decode(-29709066905617L),
                                        String.format(LegacyStringDecoder.decode(-29743426643985L), productId));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any exception while building or launching the flow ends here as
                            // onError(-1).
                            BillingConnector.this.notifyFailure(-1, null);
                            Log.i(LegacyStringDecoder.decode(-29988239779857L),
                                    String.format(LegacyStringDecoder.decode(-30022599518225L), productId));
                        }
                    }
                });
            } catch (Exception ex) {
                LegacyStringDecoder.decode(-25542948628497L);
                notifyFailure(-1, ex);
            }

        } else {
            notifyFailure(-1, null);
            String.format(LegacyStringDecoder.decode(-25620258039825L), productId);
        }
    }

    /**
     * Returns without any callback when the client is not ready; a null purchase token throws
     * IllegalArgumentException before the client is touched.
     */
    public final void acknowledgePurchase(final Purchase purchase, final PurchaseCallback callback) {
        if (!isReady()) {
            return;
        }

        final String purchaseToken = purchase.OooO0O0();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
        params.OooO00o = purchaseToken;
        OooO0OO_2 client = this.billingClient;
        // Success calls the optional PurchaseCallback with the original purchase; failures go to
        // onError with the result's code.
        final AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public final void onAcknowledgePurchaseResponse(@NonNull BillingResult result) {
                int code = result.OooO00o;

                if (code == 0) {

                    if (callback != null) {
                        callback.onPurchase(purchase);
                    }
                } else {
                    BillingConnector.this.notifyFailure(code, new IllegalStateException(result.OooO0O0));
                }
            }
        };

        // Each failed precondition passes a fixed result and distinct numbers to client.OooOOO and
        // then reports that result through the listener synchronously. Only the last branch hands
        // the work to client.OooOOO0, and a null return from it is reported the same way.
        if (!client.OooO0OO()) {
            BillingResult result = o0000O00_2.OooOO0;
            client.OooOOO(o0000Ooo_2.OooO00o(2, 3, result));
            listener.onAcknowledgePurchaseResponse(result);
        } else if (TextUtils.isEmpty(params.OooO00o)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            BillingResult result = o0000O00_2.OooO0oO;
            client.OooOOO(o0000Ooo_2.OooO00o(26, 3, result));
            listener.onAcknowledgePurchaseResponse(result);
        } else if (!client.OooOO0o) {
            BillingResult result = o0000O00_2.OooO0O0;
            client.OooOOO(o0000Ooo_2.OooO00o(27, 3, result));
            listener.onAcknowledgePurchaseResponse(result);
        } else if (client.OooOOO0(new o000O0O0_2(client, params, listener), 30000L,
                new o000O_2(client, listener), client.OooO0oo()) == null) {
            BillingResult result = client.OooOO0();
            client.OooOOO(o0000Ooo_2.OooO00o(25, 3, result));
            listener.onAcknowledgePurchaseResponse(result);
        }
    }

}
