package subtitle.api;

import subtitle.buffer.PooledOutputBuffer;

/**
 * Output buffer holding one decoded subtitle with the time it belongs to.
 */
public abstract class SubtitleResultBuffer extends PooledOutputBuffer {
    public DecodedSubtitle subtitle;

    public long subsampleOffsetUs;

    public void setContent(long timeUs, DecodedSubtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // OFFSET_SAMPLE_RELATIVE keeps the cue times relative to the sample time.
        this.subsampleOffsetUs = subsampleOffsetUs == com.google.android.exoplayer2.Format.OFFSET_SAMPLE_RELATIVE
                ? timeUs
                : subsampleOffsetUs;
    }

    @Override
    public void OooO0o() {
        super.OooO0o();
        subtitle = null;
    }
}
