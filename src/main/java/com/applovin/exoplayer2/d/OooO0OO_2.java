/*
 * Adapts one stateless class to six unrelated callback interfaces, each method standing alone with
 * no shared state between them. The class parses a JSON file record into a builder, supplies a
 * FLAC extractor, notifies a listener through its a() method, turns a lock-timeout cause into an
 * exception, restores an object from a Bundle, and stores a generated token. The six public static
 * instances are identical stateless objects that share no fields.
 */
package com.applovin.exoplayer2.d;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.g_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.io.IOException;

import codec.JsonCodec;
import datatransport.store.DataMapping;
import extractors.ExtractorProvider;
import json.JsonDecoder;
import locking.CacheLock;
import reports.ReportSerialization;

public final class OooO0OO_2 implements com.applovin.exoplayer2.l.h, g_2.a_2, DataMapping.JsonMapper, ExtractorProvider, JsonDecoder.Decoder, INativeTokenGeneratorListener {
    public static final OooO0OO_2 OooO00o = new OooO0OO_2();
    public static final OooO0OO_2 OooO0O0 = new OooO0OO_2();
    public static final OooO0OO_2 OooO = new OooO0OO_2();
    public static final OooO0OO_2 OooOO0 = new OooO0OO_2();
    public static final OooO0OO_2 OooOO0O = new OooO0OO_2();
    public static final OooO0OO_2 OooOO0o = new OooO0OO_2();

    /**
     * Keys may arrive in any order, and the builder is finished only after endObject. For example,
     * {"filename":"x","contents":"AQI="} sets the name "x" and the contents to the bytes 1 and 2.
     */
    @Override // json.JsonDecoder.Decoder
    public final Object readJson(JsonReader jsonReader) throws IOException {
        // reads the shared codec so that ReportSerialization is initialized
        JsonCodec codec = ReportSerialization.ENCODER;
        com.google.firebase.crashlytics.internal.model.OooOO0_2.OooO00o_2 builder = new com.google.firebase.crashlytics.internal.model.OooOO0_2.OooO00o_2();
        // JsonReader throws IllegalStateException here if the next token is not an object, so the
        // caller must position the reader at the record.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "filename":
                    builder.OooO0OO(jsonReader.nextString());
                    break;
                case "contents":
                    // NO_WRAP matches a Base64 string without line breaks, and malformed input
                    // makes Base64.decode throw IllegalArgumentException.
                    builder.OooO0O0(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP));
                    break;
                default:
                    // Skipping consumes an unknown key's whole value, including nested objects, so
                    // that the next nextName call lands on a name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.OooO00o();
    }

    @Override // extractors.ExtractorProvider
    public final Extractor[] createExtractors() {
        // A new array and extractor are built on each call, so callers never share extractor
        // state.
        return new Extractor[]{new FlacExtractor()};
    }

    @Override // com.applovin.exoplayer2.l.h
    public final void accept(Object listener) {
        ((g.a_2) listener).a();
    }

    @Override // datatransport.store.DataMapping.JsonMapper
    public final Object apply(Object value) {
        Throwable cause = (Throwable) value;
        CacheLock lock = DataMapping.CACHE_LOCK;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c.e.OooO00o(bundle);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String token) {
        // The token is handed on unchanged.
        InMemoryTokenStorage.OooO00o(token);
    }
}
