/*
 * Adapts one stateless class to five callback interfaces, whose methods do not interact. The class
 * reads a long from a cursor, notifies a listener through b(), supplies an AMR extractor, ignores
 * SDK initialization, and forwards an app set ID result to v0.a. The five public static instances
 * are identical objects with no fields.
 */
package com.applovin.exoplayer2.d;

import android.database.Cursor;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.v0;

import datatransport.store.DataMapping;
import extractors.ExtractorProvider;
import locking.CacheLock;

public final class OooO_2 implements com.applovin.exoplayer2.l.h, AppLovinSdk.SdkInitializationListener, DataMapping.JsonMapper, ExtractorProvider, OnSuccessListener {
    public static final OooO_2 OooO00o = new OooO_2();
    public static final OooO_2 OooO0O0 = new OooO_2();
    public static final OooO_2 OooO = new OooO_2();
    public static final OooO_2 OooOO0 = new OooO_2();
    public static final OooO_2 OooOO0O = new OooO_2();

    @Override // datatransport.store.DataMapping.JsonMapper
    public final Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        CacheLock lock = DataMapping.CACHE_LOCK;
        // The cursor is advanced by one row, so calling this again on the same cursor reads the
        // following row.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override // com.applovin.exoplayer2.l.h
    public final void accept(Object listener) {
        ((g.a_2) listener).b();
    }

    @Override // extractors.ExtractorProvider
    public final Extractor[] createExtractors() {
        // A fresh AmrExtractor is built on each call, so separate callers do not share parser
        // state.
        return new Extractor[]{new AmrExtractor()};
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // The result is expected to be an AppSetIdInfo, and any other type throws
        // ClassCastException.
        v0.a((AppSetIdInfo) result);
    }
}
