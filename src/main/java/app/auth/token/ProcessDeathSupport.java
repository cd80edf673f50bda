package app.auth.token;

/** The one shared support object ProcessDeathHelper makes when none exists yet. */
public final class ProcessDeathSupport {
    public static ProcessDeathSupport instance;

    public ProcessDeathSupport() {
    }
}
