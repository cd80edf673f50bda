/*
 * Publisher base that fixes a shared buffer size at class load, from rx3.buffer-size, defaulting
 * to 128 and never below 1.
 */
package reactive;

import streams.Publisher;

public abstract class BufferedSource<T> implements Publisher<T>
{
    public static final int bufferSize;

    static {
        int size = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));
        bufferSize = size;
    }
}
