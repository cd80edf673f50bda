/*
 * Reads an image's orientation value from a file descriptor by wrapping the rewound descriptor in
 * a pooled buffered stream for a single header parser. Rewinding before and after the read,
 * including when the parser throws, leaves the descriptor at offset zero for whatever reads next.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reads the image orientation from a file descriptor, rewinding the descriptor once the parser is done.
 */
public final class OooO0O0_2 implements OooO0OO_2.OooO00o_2 {
    public final ParcelFileDescriptorRewinder OooO00o;
    public final ArrayPool OooO0O0;

    public final int OooO00o(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(OooO00o.rewindAndGet().getFileDescriptor()), OooO0O0);
            orientation = parser.getOrientation(stream, OooO0O0);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeException) {
                }
            }
            OooO00o.rewindAndGet();
            throw e;
        }
        try {
            // Close errors are swallowed on both paths, so they never replace the parsed
            // orientation or the exception being rethrown.
            stream.close();
        } catch (IOException e) {
        }
        OooO00o.rewindAndGet();
        return orientation;
    }

    public OooO0O0_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.OooO00o = rewinder;
        this.OooO0O0 = arrayPool;
    }
}
