package subtitle.api;

/**
 * The cues a subtitle decoder made from one sample.
 */
public interface DecodedSubtitle {
}
