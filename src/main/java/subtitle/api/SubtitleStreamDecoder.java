package subtitle.api;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Decoder fed with input buffers and read through output buffers, following the playback
 * position.
 */
public interface SubtitleStreamDecoder {
    Object dequeueInputBuffer() throws DecoderException;

    void queueInputBuffer(Object inputBuffer) throws DecoderException;

    Object dequeueOutputBuffer() throws SubtitleDecoderException;

    void flush();

    void release();

    void setPositionUs(long positionUs);
}
