package com.applovin.exoplayer2.a;

import android.content.Context;

import app.database.StatDatabase;
import app.statistics.StatRecord;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.util.List;

/**
 * Failure callback of AdClickReporter.uploadRecords: the records that could not be sent are kept in
 * the local store, to go with a later upload.
 */
public final class o0000O00_2 implements Action1<Exception> {
    private final Context context;
    private final List<StatRecord> records;

    public o0000O00_2(Context context, List<StatRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void call(Exception e) {
        StatDatabase.getInstance(context).insertRecords(records);
    }
}
