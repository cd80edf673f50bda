package com.applovin.exoplayer2.e;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.InputStream;

/**
 * Success callback of AdClickReporter.uploadRecords: the records sent were never stored, so there is
 * nothing to remove.
 */
public final class OooO00o_2 implements Action1<InputStream> {
    public static final OooO00o_2 OooO0O0 = new OooO00o_2();

    @Override
    public void call(InputStream inputStream) {
    }
}
