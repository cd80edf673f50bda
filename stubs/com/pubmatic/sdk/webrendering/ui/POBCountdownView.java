// Stand-in for com.pubmatic.sdk.webrendering.ui.POBCountdownView (PubMatic OpenWrap SDK): the countdown
// shown before an ad can be closed. Obfuscated members the app uses: OooOOO0 the listener told when the
// countdown ends (OooO00o_2.OooO00o()), and the static OooO00o(view, secondsLeft) that shows the
// seconds left.
package com.pubmatic.sdk.webrendering.ui;

import android.content.Context;
import android.widget.TextView;

public class POBCountdownView extends TextView {
    /** Told when the countdown ends. */
    public interface OooO00o_2 {
        void OooO00o();
    }

    public OooO00o_2 OooOOO0;
    private final int totalSeconds;

    public POBCountdownView(Context context, int totalSeconds) {
        super(context);
        this.totalSeconds = totalSeconds;
        setText(String.valueOf(totalSeconds));
    }

    public static void OooO00o(POBCountdownView view, long secondsLeft) {
        view.setText(String.valueOf(Math.max(0, secondsLeft)));
    }
}
