/*
 * Combines three independent, stateless adapters: JSON decoding passed straight to
 * JsonDecoder.decode, Bundle restoration through c_2.OooO0O0, and a listener notification that
 * calls c() on a g.a_2.
 */
package com.applovin.exoplayer2.d;

import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.g_2;

import java.io.IOException;

import json.JsonDecoder;

public final class OooO0o_2 implements com.applovin.exoplayer2.l.h, g_2.a_2, JsonDecoder.Decoder {
    public static final OooO0o_2 OooO00o = new OooO0o_2();
    public static final OooO0o_2 OooO0O0 = new OooO0o_2();
    public static final OooO0o_2 OooO = new OooO0o_2();

    @Override // json.JsonDecoder.Decoder
    public final Object readJson(JsonReader jsonReader) throws IOException {
        return JsonDecoder.decode(jsonReader);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c.c_2.OooO0O0(bundle);
    }

    @Override // com.applovin.exoplayer2.l.h
    public final void accept(Object listener) {
        ((g.a_2) listener).c();
    }
}
