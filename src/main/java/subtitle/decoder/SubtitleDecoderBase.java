/*
 * Manages ten input buffers and two output buffers for subtitle decoding. A caller takes one input
 * buffer, fills it and queues it. Queued buffers wait in a priority queue until setPositionUs
 * moves the playback position past their time. dequeueOutputBuffer then decodes due buffers
 * through the three abstract hooks and returns a result buffer. Released result buffers find their
 * decoder through a TaskCallback target and rejoin its pool. flush empties the input side only.
 */
package subtitle.decoder;

import app.ads3.TaskCallback;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.PriorityQueue;

import subtitle.buffer.PooledOutputBuffer;

import subtitle.api.DecodedSubtitle;
import subtitle.api.SubtitleResultBuffer;
import subtitle.api.SubtitleSampleBuffer;
import subtitle.api.SubtitleStreamDecoder;

import subtitle.util.Checks;

/**
 * Base subtitle decoder that keeps pools of input and output buffers and hands out
 * decoded results once the playback position reaches a queued buffer's time.
 */
 public abstract class SubtitleDecoderBase implements SubtitleStreamDecoder {

    /**
     * Free input buffers, taken from the front and recycled to the back.
     */
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
    /**
     * Only two exist, so at most two results can be outstanding before one is released.
     */
    public final ArrayDeque<SubtitleResultBuffer> availableOutputBuffers;
    /**
     * Ordered by SubtitleInputBuffer.compareTo, so the head is the earliest non-end-of-stream
     * buffer.
     */
    public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;

    /**
     * Non-null while a buffer has been handed out but not yet queued, which blocks another
     * dequeueInputBuffer.
     */
    @Nullable  public SubtitleInputBuffer currentInputBuffer;

    /**
     * Stamped on each queued buffer to order equal timestamps by arrival; flush resets it to zero.
     */
    public long nextInputIndex;
    /**
     * Queued buffers with timeUs at or below this value are due for decoding.
     */
    public long playbackPositionUs;

    public SubtitleDecoderBase() {
        availableInputBuffers = new ArrayDeque<>();

        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output buffer holds a TaskCallback wrapping this decoder, which release uses to
            // reach this pool.
            availableOutputBuffers.add(new ReleasableOutputBuffer(new TaskCallback(this, 2)));
        }

        queuedInputBuffers = new PriorityQueue<>();
    }

    public abstract void decodeInputBuffer(SubtitleSampleBuffer inputBuffer);
    public abstract DecodedSubtitle createDecodedSubtitle();
    public abstract boolean isDecodeReady();

    @Override
    @Nullable
    public final Object dequeueInputBuffer() throws DecoderException {
        // Only one input buffer may be out at a time.
        Checks.checkState(currentInputBuffer == null);

        // Null once all ten buffers are queued or pending.
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = availableInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public final void queueInputBuffer(Object inputBuffer) throws DecoderException {
        SubtitleSampleBuffer sampleBuffer = (SubtitleSampleBuffer) inputBuffer;
        // Identity check: only the buffer last handed out may be queued.
        Checks.checkArgument(sampleBuffer == currentInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) sampleBuffer;
        if (subtitleInputBuffer.OooO0Oo()) {
            // Recycle the buffer without decoding it.
            recycleInputBuffer(subtitleInputBuffer);
        } else {
            // Queue everything else for decoding.
            subtitleInputBuffer.inputIndex = nextInputIndex++;
            // Post-increment means the first buffer queued after a flush gets index 0, and the
            // next gets 1.
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        // Clearing the pending slot lets the next dequeueInputBuffer succeed.
        currentInputBuffer = null;
    }

    @Override
    @Nullable
    public SubtitleResultBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Without a free output buffer nothing is decoded, and due inputs stay queued until a
        // result is released.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // At position 5,000,000 µs, a buffer at 5,000,000 is processed, while one at 5,000,001
        // stays queued.
        while (!queuedInputBuffers.isEmpty()
                && queuedInputBuffers.peek().timeUs <= playbackPositionUs) {
            SubtitleInputBuffer subtitleInputBuffer = queuedInputBuffers.poll();
            // End-of-stream sorts last, so it reaches the head only when no other buffers are
            // queued. Its output carries the flag and no subtitle.
            if (subtitleInputBuffer.getFlag(C.BUFFER_FLAG_END_OF_STREAM)) {
                SubtitleResultBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.OooO00o(C.BUFFER_FLAG_END_OF_STREAM);
                recycleInputBuffer(subtitleInputBuffer);
                return outputBuffer;
            }
            // A due buffer that leaves isDecodeReady false is still consumed and recycled, and the
            // loop moves on.
            decodeInputBuffer(subtitleInputBuffer);
            if (isDecodeReady()) {
                DecodedSubtitle subtitle = createDecodedSubtitle();
                SubtitleResultBuffer outputBuffer = availableOutputBuffers.pollFirst();
                // The result takes the input's timestamp, with ExoPlayer's OFFSET_SAMPLE_RELATIVE
                // as the subsample offset.
                outputBuffer.setContent(subtitleInputBuffer.timeUs, subtitle, Format.OFFSET_SAMPLE_RELATIVE);
                recycleInputBuffer(subtitleInputBuffer);
                return outputBuffer;
            } else {
                recycleInputBuffer(subtitleInputBuffer);
            }
        }
        // Reached when nothing is due yet, or when every due buffer was consumed without a result.
        return null;
    }

    @Override
    public void flush() {
        // Only the input side is reset; output buffers already handed out stay with their holders.
        nextInputIndex = 0;
        playbackPositionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            recycleInputBuffer(queuedInputBuffers.poll());
        }
        if (currentInputBuffer != null) {
            // Returning the pending buffer restores the full pool of ten free buffers, since the
            // queue was emptied above.
            recycleInputBuffer(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public final void setPositionUs(long positionUs) {
        playbackPositionUs = positionUs;
    }

    /**
     * Every path that retires an input buffer passes through here, so free plus queued plus
     * pending buffers always total ten.
     */
    public final void recycleInputBuffer(SubtitleInputBuffer inputBuffer) {
        inputBuffer.OooO0o0();
        availableInputBuffers.add(inputBuffer);
    }

    public static final class SubtitleInputBuffer extends SubtitleSampleBuffer implements Comparable<SubtitleInputBuffer> {

        /**
         * Set by queueInputBuffer and read only as the tie-breaker in compareTo.
         */
        public long inputIndex;

        // End-of-stream buffers sort last; the rest by time, then by queue order.
        @Override
        public final int compareTo(SubtitleInputBuffer other) {
            if (getFlag(C.BUFFER_FLAG_END_OF_STREAM) == other.getFlag(C.BUFFER_FLAG_END_OF_STREAM)) {
                // For buffers at 1,000 µs and 2,000 µs, delta is -1,000, so the first sorts
                // earlier. At equal times, the lower inputIndex wins.
                long delta = timeUs - other.timeUs;
                if (delta == 0) {
                    delta = inputIndex - other.inputIndex;
                    if (delta == 0) {
                        return 0;
                    }
                }
                return delta > 0 ? 1 : -1;
            }
            // When exactly one side is end-of-stream, that side is the greater.
            return getFlag(C.BUFFER_FLAG_END_OF_STREAM) ? 1 : -1;
        }
    }

    public static final class ReleasableOutputBuffer extends SubtitleResultBuffer {

        /**
         * A TaskCallback whose target is the decoder that owns the pool this buffer returns to.
         */
        public PooledOutputBuffer.Owner<ReleasableOutputBuffer> owner;

        public ReleasableOutputBuffer(PooledOutputBuffer.Owner<ReleasableOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            // Fails fast if the owner has no target, then calls OooO0o() before adding this buffer
            // back to that decoder's output pool.
            Objects.requireNonNull((SubtitleDecoderBase) ((TaskCallback) owner).target);
            OooO0o();
            ((SubtitleDecoderBase) ((TaskCallback) owner).target).availableOutputBuffers.add(this);
        }
    }
}
