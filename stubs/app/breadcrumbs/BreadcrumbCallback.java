// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// a handler of breadcrumbs.
package app.breadcrumbs;

public interface BreadcrumbCallback {
}
