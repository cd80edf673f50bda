package com.applovin.exoplayer2.e.j;

import com.melvalia.today.fun.statistics.utils.action.Action1;

/**
 * Failure callback of AdClickReporter.uploadLimitedLogs: the records stay stored for the next upload, so the
 * error is only printed.
 */
public final class OooO00o_2 implements Action1<Exception> {
    public static final OooO00o_2 OooO0O0 = new OooO00o_2();

    @Override
    public void call(Exception e) {
        e.printStackTrace();
    }
}
