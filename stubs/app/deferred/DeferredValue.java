// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// a component that becomes available later, and what is told when it does.
package app.deferred;

public interface DeferredValue {
    interface Handler {
        void onConnectorAvailable(ValueProvider provider);
    }
}
