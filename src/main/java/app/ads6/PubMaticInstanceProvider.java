/*
 * Keeps one shared, lazily created instance of each ad SDK helper in static volatile fields, and
 * hands them out through getters that all use double-checked locking. A Context or handler passed
 * to a getter is used only on the first call that creates the instance; later calls return that
 * first instance. Some getters build on others: the request manager pulls in the network handler,
 * and the location detector pulls in the session tracker. The static initializer runs once when
 * the class is loaded. It reflectively calls optional static entry points and, when a debug flag
 * is set, sends one request through the shared network handler; every failure there is only
 * debug-logged.
 */
package app.ads6;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBAppInfo;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.network.POBHttpRequest;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkMonitor;
import com.pubmatic.sdk.common.utility.POBLocationDetector;
import com.pubmatic.sdk.monitor.POBMonitor;

import java.lang.reflect.Method;

import app.tracking.OmsdkScriptLoader;
import app.tracking.ViewRegistry;

import ad.util.AppUtils;

public final class PubMaticInstanceProvider {

    /**
     * Each field stays null until its getter first runs. The volatile modifier lets the unlocked
     * first null check see a fully built object that another thread published under the lock.
     */
    @Nullable
    public static volatile ViewRegistry sdkCore;
    @Nullable
    public static volatile POBDeviceInfo deviceInfo;
    @Nullable
    public static volatile POBAppInfo appInfo;
    @Nullable
    public static volatile POBLocationDetector locationDetector;
    @Nullable
    public static volatile POBNetworkHandler networkHandler;
    @Nullable
    public static volatile OmsdkScriptLoader requestManager;
    @Nullable
    public static volatile MeasurementProviderFactory sessionTracker;
    @Nullable
    public static volatile com.pubmatic.sdk.common.network.OooOo00_2 networkClient;
    @Nullable
    public static volatile POBNetworkMonitor networkMonitor;

    static {
        // Each reflective step has its own try, so a missing class or method
        // (ClassNotFoundException, NoSuchMethodException) in one step does not stop the later
        // steps.
        try {
            Method loadMethod = POBMonitor.class.getMethod("load");
            loadMethod.setAccessible(true);
            loadMethod.invoke(null);
        } catch (Exception e) {
            POBLog.debug("POBInstanceProvider", e.getLocalizedMessage());
        }

        try {
            // The class is looked up by name, so init is invoked only when that helper is on the
            // classpath; otherwise the lookup throws and is logged.
            Class<?> clazz = Class.forName("com.pubmatic.sdk.fanbidder.POBFANHelper");
            Method initMethod = clazz.getMethod("init");
            initMethod.setAccessible(true);
            initMethod.invoke(null);
        } catch (Exception e) {
            POBLog.debug("POBInstanceProvider", e.getLocalizedMessage());
        }

        try {
            Class<?> clazz = Class.forName("com.pubmatic.sdk.maxbidder.POBMAXHelper");
            Method initMethod = clazz.getMethod("init");
            initMethod.setAccessible(true);
            initMethod.invoke(null);
        } catch (Exception e) {
            POBLog.debug("POBInstanceProvider", e.getLocalizedMessage());
        }

        try {
            // ActivityThread.currentApplication() is a non-public framework method reached by
            // reflection to get the Application without a Context argument; if it returns null,
            // the next line throws and the catch below logs it.
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentApplication = clazz.getMethod("currentApplication");
            Application application = (Application)currentApplication.invoke(null);
            Context context = application.getApplicationContext();
            Boolean flag = (Boolean) AppUtils.getBuildDebugFlag(context);
            // A null flag counts as false, so the request is sent only when the flag is explicitly
            // true.
            if (flag != null && flag) {
                // This creates the shared network handler as a side effect of loading the class,
                // before any caller asks for it.
                POBNetworkHandler networkHandler = getNetworkHandler(context);
                POBHttpRequest request = new POBHttpRequest();
                request.OooOO0o = "https://repo.pubmatic.com/artifactory/public-repos/apis/android/ow-sdk/release.json";
                // The response goes to a new RequestListener; the third argument is passed as
                // null.
                networkHandler.OooO0oO(request, new RequestListener(), null);
            }
        } catch (Exception e) {
            POBLog.debug("POBInstanceProvider", e.getLocalizedMessage());
        }

    }

    @NonNull
    public static POBLocationDetector getLocationDetector(@NonNull Context context) {
        if (locationDetector == null) {
            synchronized (POBLocationDetector.class) {
                if (locationDetector == null) {
                    // The detector is configured in a local variable and stored in the field only
                    // afterwards, so no thread can read it before OooO0o0 is set.
                    POBLocationDetector locationDetector = new POBLocationDetector(context);
                    getSessionTracker();
                    locationDetector.OooO0o0 = 600000L;
                    PubMaticInstanceProvider.locationDetector = locationDetector;
                }
            }
        }
        return locationDetector;
    }

    @NonNull
    public static com.pubmatic.sdk.common.network.OooOo00_2 getNetworkClient(@NonNull POBNetworkHandler networkHandler) {
        // The handler argument matters only on the first call; later calls return the existing
        // client even if a different handler is passed.
        if (networkClient == null) {
            synchronized (com.pubmatic.sdk.common.network.OooOo00_2.class) {
                if (networkClient == null) {
                    networkClient = new com.pubmatic.sdk.common.network.OooOo00_2(networkHandler);
                }
            }
        }
        return networkClient;
    }

    @NonNull
    public static ViewRegistry getSdkCore() {
        if (sdkCore == null) {
            synchronized (ViewRegistry.class) {
                if (sdkCore == null) {
                    sdkCore = new ViewRegistry();
                }
            }
        }
        return sdkCore;
    }

    @NonNull
    public static POBAppInfo getAppInfo(@NonNull Context context) {
        if (appInfo == null) {
            synchronized (POBAppInfo.class) {
                if (appInfo == null) {
                    appInfo = new POBAppInfo(context);
                }
            }
        }
        return appInfo;
    }

    @NonNull
    public static OmsdkScriptLoader getRequestManager(@NonNull Context context) {
        if (requestManager == null) {
            synchronized (OmsdkScriptLoader.class) {
                if (requestManager == null) {
                    // Creating the request manager also creates or reuses the shared network
                    // handler for the same context.
                    requestManager = new OmsdkScriptLoader(context, getNetworkHandler(context));
                }
            }
        }
        return requestManager;
    }

    @NonNull
    public static POBDeviceInfo getDeviceInfo(@NonNull Context context) {
        if (deviceInfo == null) {
            synchronized (POBDeviceInfo.class) {
                if (deviceInfo == null) {
                    deviceInfo = new POBDeviceInfo(context);
                }
            }
        }
        return deviceInfo;
    }

    @NonNull
    public static POBNetworkHandler getNetworkHandler(@NonNull Context context) {
        if (networkHandler == null) {
            synchronized (POBNetworkHandler.class) {
                if (networkHandler == null) {
                    networkHandler = new POBNetworkHandler(context);
                }
            }
        }
        return networkHandler;
    }

    @NonNull
    public static POBNetworkMonitor getNetworkMonitor(@NonNull Context context) {
        if (networkMonitor == null) {
            synchronized (POBNetworkMonitor.class) {
                if (networkMonitor == null) {
                    networkMonitor = new POBNetworkMonitor(context);
                }
            }
        }
        return networkMonitor;
    }

    @NonNull
    public static MeasurementProviderFactory getSessionTracker() {
        if (sessionTracker == null) {
            // This locks the same class object as getNetworkHandler, so creating either of these
            // two singletons waits for the other.
            synchronized (POBNetworkHandler.class) {
                if (sessionTracker == null) {
                    sessionTracker = new MeasurementProviderFactory();
                }
            }
        }
        return sessionTracker;
    }

}
