package subtitle.buffer;

/**
 * Output buffer that goes back to the pool of its owner when released. It carries the flags and
 * the time of its sample.
 */
public abstract class PooledOutputBuffer {
    public int flags;

    public long timeUs;

    /** Adds the given flag bits. */
    public final void OooO00o(int flag) {
        flags |= flag;
    }

    /** Clears the flags, ready for reuse. */
    public void OooO0o() {
        flags = 0;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Hands the buffer back to its owner. */
    public abstract void release();

    /** Keeps the buffers it made and takes them back on release. */
    public interface Owner<T extends PooledOutputBuffer> {
    }
}
