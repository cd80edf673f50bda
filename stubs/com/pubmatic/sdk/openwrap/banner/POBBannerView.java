// Stand-in for com.pubmatic.sdk.openwrap.banner.POBBannerView (PubMatic OpenWrap SDK): the banner view,
// with the obfuscated members the app's bid and refresh code reads and calls. OooOooO the bid
// container of the current request, OooOooo the partner details of a cached response, OooOoO the
// renderer of the winning bid, OooOOO0 the bidding manager, OooOOOO the current creative, OooOO0O the
// refresh interval, OooOoO0 whether a refresh waits for the banner to be visible, Oooo00O whether a
// failure ends the refresh loop. Nothing is rendered, reported or refreshed here: the steps do nothing,
// and OooOOO(view) answers that the banner is not visible.
package com.pubmatic.sdk.openwrap.banner;

import app.ads6.AdError2;
import app.ads7.RenderController;
import app.bid2.Bid;
import app.bid2.BiddingManager;
import app.model.AdContainer;

public class POBBannerView {
    /** The banner's refresh listener; this$0 is its banner. */
    public static class OooO_2 {
        public POBBannerView this$0;
    }

    /** The banner's bid listener; this$0 is its banner. */
    public static class OooO0o_2 {
        public POBBannerView this$0;
    }

    public AdContainer<Bid> OooOooO;
    public Object OooOooo;
    public RenderController OooOoO;
    public BiddingManager OooOOO0;
    public Object OooOOOO;
    public int OooOO0O;
    public boolean OooOoO0;
    public boolean Oooo00O;

    /** Whether the banner is visible on screen. */
    public static boolean OooOOO(POBBannerView view) {
        return false;
    }

    /** Renders bid with renderer. */
    public static void OooO0Oo(POBBannerView view, RenderController renderer, Bid bid) {
    }

    /** Reports a failed request. */
    public static void OooO0OO(POBBannerView view, AdError2 error) {
    }

    /** Schedules the next refresh after the given interval. */
    public void OooO00o(int refreshInterval) {
    }

    /** Reports error to the partners of a cached response. */
    public void OooO0o0(AdError2 error, Object partners) {
    }

    /** Reports error for bid. */
    public void OooO0o(Bid bid, AdError2 error) {
    }

    /** Ends the refresh loop. */
    public void OooO() {
    }
}
