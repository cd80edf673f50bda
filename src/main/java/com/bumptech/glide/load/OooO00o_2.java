/*
 * Detects an image's type from a file descriptor by wrapping the rewound descriptor in a pooled
 * buffered stream and handing it to one header parser. The descriptor is rewound before reading,
 * so every call starts at offset zero. It is rewound again afterwards, whether parsing succeeds or
 * throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reads the image type from a file descriptor, rewinding the descriptor once the parser is done.
 */
public final class OooO00o_2 implements OooO0OO_2.OooO0O0_2 {
    public final ParcelFileDescriptorRewinder OooO00o;
    public final ArrayPool OooO0O0;

    public final ImageHeaderParser.ImageType OooO00o(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            // rewindAndGet runs first so the parser reads from the start of the file. If opening
            // the stream fails, stream stays null and the catch block skips close.
            stream = new RecyclableBufferedInputStream(new FileInputStream(OooO00o.rewindAndGet().getFileDescriptor()), OooO0O0);
            type = parser.getType(stream);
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
            stream.close();
        } catch (IOException e) {
        }
        OooO00o.rewindAndGet();
        return type;
    }

    public OooO00o_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.OooO00o = rewinder;
        this.OooO0O0 = arrayPool;
    }
}
