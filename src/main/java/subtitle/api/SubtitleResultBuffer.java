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
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    @Override
    public void OooO0o() {
        super.OooO0o();
        subtitle = null;
    }
}
