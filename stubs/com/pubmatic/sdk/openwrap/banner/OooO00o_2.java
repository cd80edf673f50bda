// Stand-in for com.pubmatic.sdk.openwrap.banner.OooO00o_2 (PubMatic OpenWrap SDK internal, obfuscated):
// the banner's scheduled refresh, run on the main thread; nothing is refreshed here.
package com.pubmatic.sdk.openwrap.banner;

public class OooO00o_2 implements Runnable {
    public final POBBannerView.OooO_2 listener;

    public OooO00o_2(POBBannerView.OooO_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
