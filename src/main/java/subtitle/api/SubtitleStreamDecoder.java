package subtitle.api;

/**
 * Decoder fed with input buffers and read through output buffers, following the playback
 * position.
 */
public interface SubtitleStreamDecoder {
    Object dequeueInputBuffer() throws Exception;

    void queueInputBuffer(Object inputBuffer) throws Exception;

    Object dequeueOutputBuffer() throws Exception;

    void flush();

    void release();

    void setPositionUs(long positionUs);
}
