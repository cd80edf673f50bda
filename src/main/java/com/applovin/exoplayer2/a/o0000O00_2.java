package com.applovin.exoplayer2.a;

import android.content.Context;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.util.List;

import app.database.StatDatabase;
import app.statistics.StatRecord;

/**
 * Failure callback of the direct record upload (AdClickReporter.uploadRecords): the records are
 * stored, so the 8-hourly upload sends them later.
 */
public final class o0000O00_2 implements Action1<Exception> {
    public final Context context;
    public final List<StatRecord> records;

    public o0000O00_2(Context context, List<StatRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void call(Exception e) {
        StatDatabase.getInstance(context).insertRecords(records);
    }
}
