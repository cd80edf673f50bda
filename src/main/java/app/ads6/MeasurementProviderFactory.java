package app.ads6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.OooO0O0_2;

import ad.player.AdSwitch;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.viewability.POBHTMLMeasurementProvider;
import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import measurement.OmVideoMeasurement;

/**
 * `MeasurementProviderFactory` is responsible for creating `POBMeasurementProvider` instances.
 * It uses reflection to instantiate the OM SDK measurement provider classes and returns null
 * when they cannot be created.
 */
public final class MeasurementProviderFactory {

    /**
     * The map is created once and the field is final, so every caller reaches the same instance
     * for the life of this factory.
     */
    @NonNull public final Map<String, List<AdSwitch>> measurementsByVendor = OooO0O0_2.OooO00o();

    /**
     * Instantiates and returns a `POBHTMLMeasurementProvider`.
     * Uses reflection to find and loads OM SDK specific measurement provider `POBMeasurementProvider`.
     *
     * @return A `POBHTMLMeasurementProvider` instance if HTML OM SDK is present, null otherwise.
     */
    @Nullable
    public final POBHTMLMeasurementProvider createHtmlMeasurementProvider() {
        POBHTMLMeasurementProvider htmlMeasurementProvider = null;
        try {
            // The class is named by string, so this file compiles without it. When it is absent at
            // run time, ClassNotFoundException is logged and null is returned.
            Class<?> measurementProviderClass = Class.forName("com.pubmatic.sdk.omsdk.POBHTMLMeasurement");
            // The class needs a public no-argument constructor. A ClassCastException is not in the
            // catch list, so it would propagate out of this method.
            htmlMeasurementProvider =
                    (POBHTMLMeasurementProvider)
                            measurementProviderClass.getConstructor().newInstance();
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | SecurityException
                | IllegalAccessException
                | InstantiationException
                | InvocationTargetException karna) {
            // Every caught reflective failure ends here, leaving the result null, so callers must
            // check the return value.
            POBLog.error("OMSDK", "%s", karna.getMessage());
        }
        return htmlMeasurementProvider;
    }

    /**
     * Instantiates and returns a `POBVideoMeasurementProvider`. Uses reflection to create the OM SDK specific measurement provider `POBMeasurementProvider`.
     * @return A `POBVideoMeasurementProvider` instance if it can be created, null otherwise.
     */
    @Nullable
    public final POBVideoMeasurementProvider createVideoMeasurementProvider() {
        POBVideoMeasurementProvider videoMeasurementProvider = null;
        try {
            // The class is referenced directly, so ClassNotFoundException cannot occur here. Only
            // constructor lookup and invocation failures are caught.
            videoMeasurementProvider =
                    (POBVideoMeasurementProvider)
                            OmVideoMeasurement.class.getConstructor().newInstance();
        } catch (NoSuchMethodException
                | SecurityException
                | IllegalAccessException
                | InstantiationException
                | InvocationTargetException karna) {
            POBLog.error("OMSDK", "%s", karna.getMessage());
        }
        return videoMeasurementProvider;
    }
}
