package ad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.models.POBLocation;
import com.pubmatic.sdk.common.utility.POBLocationDetector;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.permission.location.LocationPermissions;

import app.ads6.AdSize2;
import app.ads6.SdkInstanceProvider;

/**
 * The class is used across the SDK to perform common activities. It includes static utility
 * methods and validator to perform the required activities.
 */
public final class AppUtils {

    /**
     * @param context required to access resources.
     * @return device type based on screen size and orientation.
     */
    public static AdSize2 getDeviceType(@NonNull Context context) {
        int orientation = getOrientation(context);
        int layoutSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Sizes large and xlarge count as tablet; small, normal and undefined do not.
        boolean isTablet = layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (isTablet) {
            // Any orientation other than landscape, including 0 from getOrientation, yields a
            // portrait size.
            return orientation == Configuration.ORIENTATION_LANDSCAPE ? AdSize2.TABLET_LANDSCAPE : AdSize2.TABLET_PORTRAIT;
        } else {
            return orientation == Configuration.ORIENTATION_LANDSCAPE  ? AdSize2.LANDSCAPE : AdSize2.PORTRAIT;
        }
    }


    /**
     * Used to fetch location of user. It returns the location using {@link POBLocationDetector}
     * or null if no location is available.
     *
     * @param locationDetector instance or null.
     * @return location of user.
     */
    @Nullable
    public static POBLocation getLocation(@Nullable POBLocationDetector locationDetector) {
        // Throws NullPointerException when SdkInstanceProvider has no instance, before any
        // location work is done.
        Objects.requireNonNull(SdkInstanceProvider.getInstance());
        POBLocation location = null;
        POBLocation detectedLocation;
        if (locationDetector != null) {
            Location lastLocation;
            // Without permission for source 2 or source 1, nothing is fetched and the cached
            // location is not read.
            if (!LocationPermissions.hasLocationPermission(2, locationDetector.OooO00o)
                    && !LocationPermissions.hasLocationPermission(1, locationDetector.OooO00o)) {
                lastLocation = null;
            } else {
                // Fetch again when nothing was fetched yet or the refresh interval has passed.
                if (locationDetector.OooO0Oo == 0L
                        || SystemClock.elapsedRealtime() - locationDetector.OooO0Oo >= locationDetector.OooO0o0) {
                    // Example: with OooO0o0 at 60000 and the last fetch 45000 ms ago, the cached
                    // location is reused; from 60000 ms on it is fetched again.
                    LocationManager manager = locationDetector.OooO00o(locationDetector.OooO00o);
                    if (manager != null) {
                        int source;
                        // Prefers source 1 when the network provider is enabled, else uses source
                        // 2.
                        if (manager.isProviderEnabled("network")) {
                            source = 1;
                        } else {
                            source = 2;
                        }
                        if (LocationPermissions.hasLocationPermission(source, locationDetector.OooO00o)) {
                            try {
                                POBLog.info("PMLocationDetector", "Requesting %s location",
                                        LocationPermissions.getProviderName(source));
                                // Zero time and zero distance ask for updates as often as
                                // possible; they are removed again further down in this same call.
                                manager.requestLocationUpdates(LocationPermissions.getProviderName(source), 0L, 0.0F,
                                        locationDetector);
                            } catch (Exception e) {
                                // A failed request is only logged; the last known locations are
                                // still read below.
                                POBLog.info("PMLocationDetector", e.getLocalizedMessage());
                            }
                        } else {
                            POBLog.info("PMLocationDetector", "No permission to fetch GPS location");
                        }
                    } else {
                        POBLog.info("PMLocationDetector", "Location Manager is not available to fetch GPS location");
                    }
                    Location networkLocation = locationDetector.OooO0O0(locationDetector.OooO00o, 1);
                    Location gpsLocation = locationDetector.OooO0O0(locationDetector.OooO00o, 2);
                    // Prefer the most recent of both locations.
                    if (gpsLocation != null && (networkLocation == null || gpsLocation.getTime() > networkLocation.getTime())) {
                        networkLocation = gpsLocation;
                    }
                    locationDetector.OooO0O0 = networkLocation;
                    if (networkLocation == null) {
                        // Source 3 is tried only when neither source 1 nor source 2 gave a
                        // location.
                        locationDetector.OooO0O0 = locationDetector.OooO0O0(locationDetector.OooO00o, 3);
                    }
                    // The fetch time is stamped only on success, so a call that finds no location
                    // leads to another fetch on the next call.
                    if (locationDetector.OooO0O0 != null) {
                        locationDetector.OooO0Oo = SystemClock.elapsedRealtime();
                    }
                    LocationManager updatesManager = locationDetector.OooO00o(locationDetector.OooO00o);
                    if (updatesManager != null) {
                        // Removes the updates requested above so the detector does not keep
                        // listening after this call.
                        updatesManager.removeUpdates(locationDetector);
                    }
                }
                lastLocation = locationDetector.OooO0O0;
            }
            if (lastLocation != null) {
                detectedLocation = new POBLocation(lastLocation);
            } else {
                detectedLocation = null;
            }
        } else {
            detectedLocation = null;
        }
        if (detectedLocation == null) {
            Objects.requireNonNull(SdkInstanceProvider.getInstance());
        } else {
            location = detectedLocation;
        }
        return location;
    }

    /**
     * Reads the content of an asset file.
     *
     * @param context  The context to access assets.
     * @param fileName The name of the asset file.
     * @return The content of the asset file as a string, or null if an error occurs.
     */
    @WorkerThread
    @Nullable
    public static String readAssetFile(@NonNull Context context, @NonNull String fileName) {
        String content = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // The buffer is sized by available() and filled by one read(); the bytes are decoded
            // with the platform default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer);
        } catch (IOException e) {
            POBLog.error("POBUtils", "Failed to read file : " + fileName);
        }
        return content;
    }

    /**
     * Safely converts a string to an integer.
     * If the string cannot be parsed as an integer, it logs an error and returns 0.
     *
     * @param num The string representation of the number.
     * @return The integer value of the string, or 0 if the conversion fails.
     */
    public static int toIntOrZero(@Nullable String num) {
        int ret = 0;
        if (num != null) {
            try {
                // Example: "42" gives 42; " 42" or "4.2" is logged and gives 0; null gives 0 with
                // no log.
                ret = Integer.parseInt(num);
            } catch (Exception e) {
                POBLog.error("POBUtils","Cannot convert string %s to integer", num);
            }
        }
        return ret;
    }

    /**
     * Converts density independent pixel to pixel.
     * @param dips density independent pixel.
     * @return pixels based on the device physical density.
     */
    public static int dpToPx(int dips) {
        // Uses the system display metrics, not a context's, and truncates: 3 dp at density 2.625
        // is 7.875, returned as 7.
        return (int) (dips * Resources.getSystem().getDisplayMetrics().density );
    }

    /**
     * Converts dp to px preserving float precision.
     * @param dips density independent pixel.
     * @return pixels based on the device physical density.
     */
    public static float dpToPxFloat(int dips) {
        return dips * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * It converts the pixel to density independent pixel.
     * @param pixel to be converted in dips.
     * @return device independent pixel.
     */
    public static int pxToDp(int pixel) {
        // Truncates: 100 px at density 2.625 is 38.09, returned as 38.
        return (int) (pixel / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Calculates the time offset in seconds.
     * <p>
     * If the offset is null or empty, it returns 0.
     * If contains a percentage string (e.g., "50%"), it calculates the percentage of the duration.
     * If it is a time string (e.g., "00:01:30"), it calculates the corresponding time offset in seconds.
     * </p>
     *
     * @param duration The total duration as a time string (e.g., "00:02:00") or null.
     * @param offset   The offset as a percentage string (e.g., "50%"), a time string (e.g., "00:01:30"), or null.
     * @return The calculated offset in seconds, or 0 if an error occurs.
     */
    public static double parseOffsetSeconds(@Nullable String duration, @Nullable String offset) {
        if (offset == null || offset.isEmpty()) {
            return 0;
        }

        // Without a percent sign the offset is read as a time and duration is not used.
        if (!offset.contains("%")) {
            return parseTimeToSeconds(offset);
        } else {
            try {
                // Example: duration "00:02:00" with offset "50%" gives 50 × 120 / 100 = 60
                // seconds.
                double percent = Double.parseDouble(offset.replace("%", ""));
                // parseTimeToSeconds returns 0 for a bad duration instead of throwing, so only a
                // bad percentage reaches the catch.
                double durationSeconds = parseTimeToSeconds(duration);
                return (percent * durationSeconds) / 100.0;
            } catch (NumberFormatException e) {
                POBLog.error("POBUtils","Invalid time value");
            }
        }
        return 0;
    }


    /**
     * @param context to fetch package name.
     * @return build config debug value of the application.
     */
    @Nullable
    public static Object getBuildDebugFlag(Context context) {
        // If no class of this name exists, the exception is logged and null is returned.
        String className = context.getPackageName() + ".BuildConfig";
        Object debug = null;
        try {
            Class<?> buildConfigClass = Class.forName(className);
            if (buildConfigClass != null) {
                // DEBUG is static, so get takes null as the instance; the value comes back boxed
                // as an Object.
                debug = buildConfigClass.getField("DEBUG").get(null);
            }
        } catch (Exception e) {
            POBLog.warn("POBUtils","Build config value is not available, reason :%s", e.getCause());
        }
        return debug;
    }

    /**
     * Safely converts a string to a boolean.
     * Catches any exceptions that may occur during the conversion and logs an error message.
     * Returns {@code false} if the input string is null or cannot be parsed as a boolean.
     *
     * @param bool The string representation of the boolean.
     * @return The boolean value of the string, or {@code false} if the conversion fails.
     */
    public static boolean parseBooleanSafe(@Nullable String bool) {
        if (bool != null) {
            try {
                // Only "true", in any case, gives true; "yes", "1" and any other string give false
                // without an exception.
                return Boolean.parseBoolean(bool);
            } catch (Exception e) {
                POBLog.error("POBUtils","Cannot convert string %s to boolean", bool);
            }
        }
        return false;
    }

    /**
     * @param context used for accessing resources.
     * @return current orientation of device.
     */
    public static int getOrientation(@NonNull Context context) {
        Resources resource = context.getResources();
        // Stays 0 when resources or configuration are null, which matches neither portrait nor
        // landscape.
        int orientation = 0;
        if (resource != null) {
            Configuration configuration = resource.getConfiguration();
            if (configuration != null) {
                orientation = configuration.orientation;
            }
        }
        return orientation;
    }

    /**
     * @return current time in seconds.
     */
    public static long currentTimeSeconds() {
        // Integer division drops the millisecond part, for example 1500 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Converts a time string to seconds. The string can be in HH:MM:SS, MM:SS, or SS format.
     * If the input is null or cannot be parsed, it returns 0.
     *
     * @param timeString The time string in the format HH:MM:SS, MM:SS, or SS.
     * @return The total time in seconds.
     */
    public static double parseTimeToSeconds(@Nullable String timeString) {
        if (timeString == null || timeString.isEmpty()) {
            return 0;
        }

        double seconds = 0;
        // Limit -1 keeps empty parts, so "1:" fails to parse and returns 0 instead of being read
        // as 1.
        String[] parts = timeString.split(":", -1);

        // The rightmost part is seconds and each part to its left is worth 60 times more:
        // "01:02:03" gives 3 + 2×60 + 1×3600 = 3723.
        for (int i = parts.length - 1; i >= 0; i--) {
            try {
                double value = Double.parseDouble(parts[i]);
                // Fractions such as "1.5" are kept, and a fourth part to the left is scaled by 60
                // again.
                seconds += value * Math.pow(60, parts.length - 1 - i);
            } catch (NumberFormatException e) {
                POBLog.error("POBUtils", "Invalid time value");
                return 0;
            }
        }
        return seconds;
    }


    /**
     * It returns the view location on the screen in density independent pixels.
     *
     * @param view whose location is required.
     * @return int[] [x,y] location of the view on the screen.
     */

    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Converts both screen coordinates from pixels to dp, truncating like pxToDp.
        location[0] = pxToDp(location[0]);
        location[1] = pxToDp(location[1]);
        return location;
    }

    /**
     * @param view whose size is required.
     * @return size(pixels) of currently visible view area.
     */
    public static int getVisibleArea(@Nullable View view) {
        int area = 0;
        if (view != null) {
            Rect rect = new Rect();
            // Area stays 0 when the view is null or no part of it is visible.
            if (view.getGlobalVisibleRect(rect)) {
                area = rect.height() * rect.width();
            }
        }
        return area;
    }

    /**
     * Checks if the app has specified permission.
     *
     * @param permission requested permission to access resource.
     * @return true if permission is granted else false.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        // Checks either the calling process or this app, so during an IPC call the caller's grant
        // also counts.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if a string is null or is empty.
     * @param sequence which we need to check its null or is empty.
     * @return true if null or is empty.
     */
    public static boolean isNullOrEmpty(@Nullable String sequence) {
        return sequence == null || sequence.isEmpty();
    }

    /**
     * It opens the user click request to an external browser.
     * @param context of Application.
     * @param url user clicked.
     * @return true if successful while opening external browser.
     */
    public static boolean openInBrowser(Context context, String url) {

        boolean success = false;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed to start an activity from a non-activity context such as the
            // application context.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
            success = true;
        } catch (Exception e) {
            // Any exception from parsing or starting the activity is logged and gives false.
            POBLog.error("POBUtils","Open external browser %s","Not able to parse url");
        }
        return success;
    }

    /**
     * Logs whether the bid won, with the winning partner name, or the ad server won.
     * @param isBidWin boolean value true if we have won the bid.
     * @param bidWinnerDSP partner name of bid win.
     */
    public static void logWinner(boolean isBidWin, @Nullable String bidWinnerDSP) {
        if (isBidWin) {
            POBLog.debug("POBUtils","Bid win for partner - %s", bidWinnerDSP);
        } else {
            POBLog.debug("POBUtils","AdServerWin");
        }
    }

    /**
     * Runs a runnable on the main thread.
     *
     * @param runnable The runnable to be executed on the main thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        // Off the main thread the runnable is posted and runs later; on the main thread it runs at
        // once, before this returns.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Runs a runnable off the main thread, starting a new thread when called from the main thread.
     *
     * @param runnable The runnable to be executed.
     */
    public static void runInBackground(Runnable runnable) {
        // Each call from the main thread starts a new thread; from any other thread the runnable
        // runs on the caller's thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(runnable).start();
        } else {
            runnable.run();
        }
    }

}
