// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// a value that is there once its deferred provider has it.
package app.deferred;

public interface ValueProvider {
    Object get();
}
