// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the proxy that holds breadcrumb handlers until the connector is there, then the receiver and logger that replace it.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

import app.breadcrumbs.BreadcrumbCallback;
import app.events.BlockingEventLogger;
import app.events.BreadcrumbEventReceiver;

public final class AnalyticsProxy {
    public final List<BreadcrumbCallback> handlers = new ArrayList<>();
    public BreadcrumbEventReceiver eventReceiver;
    public BlockingEventLogger eventLogger;
}
