package app.ads3;

import subtitle.buffer.PooledOutputBuffer;

/**
 * An owner that output buffers go back to on release: the object that made them (target) and
 * which of its pools takes them (kind).
 */
public final class TaskCallback implements PooledOutputBuffer.Owner {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
