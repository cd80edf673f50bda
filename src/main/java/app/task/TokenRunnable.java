/*
 * Dispatches arg1 by type. For 0 it passes arg1 as an n6 to n6.b. For any other value it casts
 * arg1 to CommonInitAwaitingGetHeaderBiddingToken and calls that class's static OooO00o with it.
 */
package app.task;

import com.inmobi.media.n6;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

public final class TokenRunnable implements Runnable {
    public final Object arg1;
    public final int type;

    public TokenRunnable(Object arg1, int type) {
        this.type = type;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> n6.b((n6) arg1);
            default -> CommonInitAwaitingGetHeaderBiddingToken.OooO00o((CommonInitAwaitingGetHeaderBiddingToken) arg1);
        }
    }
}
