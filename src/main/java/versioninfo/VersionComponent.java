package versioninfo;

/** The library-version component: a library name with a version read from the Context. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads a version (or other value of the library-version string) from the Context. */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
