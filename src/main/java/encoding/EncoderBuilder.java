package encoding;

/**
 * Builds the set of encoders; the encoders in app.feedback read its default settings.
 */
public final class EncoderBuilder {
    public static final Defaults DEFAULT = new Defaults();

    private EncoderBuilder() {
    }

    /** The builder's default settings. */
    public static final class Defaults {
    }
}
