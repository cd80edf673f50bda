// Stand-in for com.pubmatic.sdk.webrendering.ui.POBCountdownView$OooO0O0 (PubMatic OpenWrap SDK): the
// timer of a countdown view, the app's CountdownTimer bound to its view (this$0).
package com.pubmatic.sdk.webrendering.ui;

import android.os.Looper;

import ad.util.CountdownTimer;

public final class POBCountdownView$OooO0O0 extends CountdownTimer {
    public final POBCountdownView this$0;

    public POBCountdownView$OooO0O0(POBCountdownView view, long countDownInterval, Looper looper) {
        super(countDownInterval, looper);
        this.this$0 = view;
    }
}
