// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the receiver that hands breadcrumbs to the handlers added to it.
package app.events;

import java.util.ArrayList;
import java.util.List;

import app.breadcrumbs.BreadcrumbCallback;

public final class BreadcrumbEventReceiver {
    private final List<BreadcrumbCallback> handlers = new ArrayList<>();

    public void addHandler(BreadcrumbCallback handler) {
        handlers.add(handler);
    }
}
