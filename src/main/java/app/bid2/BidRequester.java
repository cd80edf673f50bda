/*
 * Sends one OpenRTB bid request over HTTP and keeps its result for the auction. The constructor
 * wires a RequestBuilder, filled from the app, device and location providers, into a
 * BidResponseParser, and reset passes that parser to the network handler with each request. reset
 * creates a fresh BidderResult, builds the JSON body and POSTs it, tagged with the builder's hash.
 * getBidders and getAdResponse read that pending result, so they report nothing before reset runs,
 * and destroy cancels by the same tag.
 */
package app.bid2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.network.POBHttpRequest;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.openwrap.core.POBRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.ads6.PubMaticInstanceProvider;
import app.ads6.SdkInstanceProvider;

import ad.model.AbstractAdContainer;
import ad.model.BidResponseParser;
import ad.model.BidderResult;

import app.model.AdContainer;

import app.rewarded.holder.RewardedBidHolder;
import app.rewarded.holder.RewardedAdHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BidRequester extends AbstractAdContainer<Bid> {


    /**
     * Holds the RequestBuilder as its context, along with the network handler and network result;
     * reset and destroy reach the builder through it.
     */
    @NonNull
    public final BidResponseParser<Bid> requestSender;

    /**
     * Null until the first reset; each reset replaces it with a new empty result.
     */
    @Nullable
    public BidderResult<Bid> pendingResponse;

    public BidRequester(@NonNull POBRequest request, @NonNull Context context) {

        super();

        // Throws NullPointerException at construction if the SDK instance is absent, since reset
        // later calls getSourceInfo on it.
        Objects.requireNonNull(SdkInstanceProvider.getInstance());
        RequestBuilder requestBuilder = new RequestBuilder(request, context);
        requestBuilder.appInfo = PubMaticInstanceProvider.getAppInfo(context.getApplicationContext());
        requestBuilder.deviceInfo = PubMaticInstanceProvider.getDeviceInfo(context.getApplicationContext());
        requestBuilder.locationDetector = PubMaticInstanceProvider.getLocationDetector(context.getApplicationContext());


        POBNetworkHandler networkHandler = PubMaticInstanceProvider.getNetworkHandler(context.getApplicationContext());
        requestSender = new BidResponseParser<>(requestBuilder, new RewardedAdHolder(), new RewardedBidHolder(), networkHandler);
        // An inner-class instance, so the listener refers back to this requester.
        requestSender.responseListener = new ResponseListener();

    }


    @Override
    public @NonNull
    Map<String, BidderResult<Bid>> getBidders() {
        // Returns a new map on each call. It is empty until reset runs, and then holds only
        // this container's identifier.
        Map<String, BidderResult<Bid>> result = new HashMap<>();
        if (pendingResponse != null) {
            // Copies the parser's current network result into the pending result each time this is
            // read.
            pendingResponse.networkResult = requestSender.networkResult;
            result.put(identifier, pendingResponse);
        }
        return result;
    }



    @Override
    public void reset() {
        // Replaced before sending, so any earlier result is dropped and getBidders reports this
        // container from now on.
        pendingResponse = new BidderResult<>();
        // The parser's context is the RequestBuilder set in the constructor.
        RequestBuilder requestBuilder = (RequestBuilder) requestSender.context;
        POBRequest request = requestBuilder.request;

        // the request may override the default endpoint
        String url = request.OooO;
        if (url == null) {
            // Used when the request gives no endpoint of its own.
            url = requestBuilder.baseUrl;
        }
        // When OooO0oO is true, debug=1 is appended to the query, keeping any parameters already
        // in the URL.
        if (request.OooO0oO) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("debug", "1");
            url = builder.build().toString();
        }

        POBDeviceInfo deviceInfo = requestBuilder.deviceInfo;
        if (deviceInfo != null) {
            deviceInfo.OooO0O0();
        }

        // OpenRTB request body
        JSONObject body = new JSONObject();
        try {
            // Each request gets a fresh random UUID as its id.
            body.put("id", UUID.randomUUID().toString());
            body.put("at", 1);
            JSONArray currencies = new JSONArray();
            currencies.put("USD");
            body.put("cur", currencies);
            body.put("imp", requestBuilder.buildImpressions());
            body.put("app", requestBuilder.buildApp(requestBuilder.request.OooO0OO));
            body.put("device", requestBuilder.buildDevice());
            // source is added only when the SDK reports source info, user only when non-empty,
            // test only when OooO0oo is TRUE (null counts as false), and regs only when non-null
            // and non-empty.
            if (SdkInstanceProvider.getInstance().getSourceInfo() != null) {
                body.put("source", requestBuilder.buildSource());
            }
            JSONObject user = requestBuilder.buildUser();
            if (user.length() > 0) {
                body.put("user", user);
            }
            Boolean testMode = requestBuilder.request.OooO0oo;
            if (testMode != null && testMode) {
                body.put("test", 1);
            }
            JSONObject regs = requestBuilder.buildRegs();
            if (regs != null && regs.length() > 0) {
                body.put("regs", regs);
            }
            body.put("ext", requestBuilder.buildExt());
        } catch (JSONException e) {
            // After a JSON error is logged, the request is still sent with whatever fields were
            // put before the failure.
            POBLog.error("POBRequestBuilder", "Exception occurred in getBody() : " + e.getMessage());
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("x-openrtb-version", "2.5");

        POBHttpRequest httpRequest = new POBHttpRequest();
        httpRequest.OooOOOO = POBHttpRequest.HTTP_METHOD.POST;
        httpRequest.OooOOO0 = body.toString();
        httpRequest.OooOO0o = url;
        // Timeout is OooO0Oo scaled by 1000, e.g. 5 becomes 5000.
        httpRequest.OooO = requestBuilder.request.OooO0Oo * 1000;
        // The tag is the builder's hash; destroy cancels with requestSender.context's hash, which
        // is the same object, so the two match.
        httpRequest.OooOO0O = String.valueOf(requestBuilder.hashCode());
        httpRequest.OooOOO = headers;
        POBLog.debug("POBCommunicator", "Sending an Ad request - : %s", httpRequest.toString());
        // requestSender is passed in both of the last two argument positions.
        requestSender.networkHandler.OooO0oO(httpRequest, requestSender, requestSender);
    }


    @Override
    public void destroy() {
        // Drops the listener first, then cancels the pending request by the tag set in
        // reset.
        callback = null;
        requestSender.networkHandler.OooO0oo(String.valueOf(requestSender.context.hashCode()));
    }

    @Nullable
    @Override
    public AdContainer<Bid> getAdResponse() {

        // Null before the first reset, or while the pending result has no adResponse.
        return pendingResponse != null ? pendingResponse.adResponse : null;
    }

    /**
     * Set as the parser's responseListener in the constructor; each instance is tied to the
     * requester that created it.
     */
    public final class ResponseListener implements BidResponseParser.ResponseListener<Bid> {
        /** The requester whose response this listener takes. */
        public final BidRequester requester = BidRequester.this;
    }
}
