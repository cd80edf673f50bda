/*
 * Adapts web Uris to a GlideUrl loader: each Uri becomes a GlideUrl with default headers, and the
 * wrapped loader builds the load data. The nested factory obtains that wrapped loader from the
 * multi-model factory and has nothing to release on teardown.
 */
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Oooo000_2<Data> implements ModelLoader<Uri, Data> {
    public static final Set<String> OooO0O0 = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> OooO00o;

    public Oooo000_2(ModelLoader<GlideUrl, Data> glideUrlLoader) {
        this.OooO00o = glideUrlLoader;
    }

    @Override
    public final LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        GlideUrl featureFlags = new GlideUrl(uri.toString(), Headers.DEFAULT);
        return OooO00o.buildLoadData(featureFlags, width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        // The scheme match is case-sensitive against lowercase "http" and "https". A Uri with no
        // scheme yields null, which the set does not contain, so it is not handled.
        return OooO0O0.contains(uri.getScheme());
    }

    /**
     * Loads {@link InputStream}s from {@link Uri}s with HTTP or HTTPS schemes.
     */
    public static final class OooO00o_2 implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // Uses whichever loader the factory provides for GlideUrl to InputStream.
            return new Oooo000_2<>(factory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
