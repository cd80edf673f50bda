/*
 * Asks an ordered list of header parsers, one at a time, for an image's type or orientation and
 * returns the first definite answer. The stream variants mark the stream and reset it after each
 * parser, so every parser reads from the same start. The descriptor variants hand each attempt to
 * a reader that rewinds its own source. Orientation reports no answer as -1 and type as UNKNOWN,
 * both for null input and when no parser answers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class OooO0OO_2 {
    public interface OooO00o_2 {
    }

    public interface OooO0O0_2 {
    }

    public static int OooO00o(@NonNull List<ImageHeaderParser> list, @Nullable InputStream stream,
            @NonNull ArrayPool arrayPool) throws IOException {
        int orientation = -1;
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            // A stream without mark support is wrapped in a pooled buffered stream so mark and
            // reset work. The caller's stream is then read through the wrapper.
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // The read limit is 5242880 bytes. A parser that reads past it from the mark may make the
        // later reset fail.
        stream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            int parserOrientation;
            try {
                parserOrientation = parser.getOrientation(stream, arrayPool);
            } finally {
                // Resetting in finally restores the marked start even when a parser throws, so the
                // exception propagates with the stream rewound. Example: parsers returning -1 then
                // 6 give 6, and the second parser never sees input consumed by the first.
                stream.reset();
            }
            if (parserOrientation != -1) {
                orientation = parserOrientation;
                break;
            }
        }
        return orientation;
    }

    public static int OooO0O0(@NonNull List<ImageHeaderParser> list, OooO00o_2 reader)
            throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            // The reader must be the top-level orientation reader class, since it is cast to that
            // class before each call.
            int orientation = ((com.bumptech.glide.load.OooO0O0_2) reader).OooO00o(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static @NonNull ImageType OooO0OO(
            @NonNull List<ImageHeaderParser> list,
            @Nullable InputStream stream,
            @NonNull ArrayPool arrayPool)
            throws IOException {
        if (stream == null) {
            return ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.getType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        type = ImageType.UNKNOWN;
        return type;
    }

    public static @NonNull ImageType OooO0Oo(
            @NonNull List<ImageHeaderParser> list,
            @Nullable ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            type = list.get(i).getType(buffer);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        type = ImageType.UNKNOWN;
        return type;
    }

    public static @NonNull ImageType OooO0o0(
            @NonNull List<ImageHeaderParser> list,
            OooO0O0_2 reader)
            throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.OooO00o_2) reader).OooO00o(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
