package com.applovin.exoplayer2.e.b;

import android.database.Cursor;

import datatransport.store.DataMapping;

/** The event store's cursor step that tells whether the query found a row. */
public final class OooO0O0_2 implements DataMapping.JsonMapper {
    public static final OooO0O0_2 OooO0O0 = new OooO0O0_2();

    @Override
    public Object apply(Object cursor) {
        return Boolean.valueOf(((Cursor) cursor).moveToNext());
    }
}
