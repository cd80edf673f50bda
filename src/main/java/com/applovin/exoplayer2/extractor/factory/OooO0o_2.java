package com.applovin.exoplayer2.extractor.factory;

import com.melvalia.today.fun.statistics.utils.action.Action1;

/**
 * Failure callback of AdClickReporter.uploadCachedLogs: the records stay stored for the next upload, so the
 * error is only printed.
 */
public final class OooO0o_2 implements Action1<Exception> {
    public static final OooO0o_2 OooO = new OooO0o_2();

    @Override
    public void call(Exception e) {
        e.printStackTrace();
    }
}
