package listeners;

/**
 * Told when the installation id changes (InstallationRegistrationTask calls it once a registration
 * gives a different id).
 */
public interface IdChangeListener {
    void onIdChanged();
}
