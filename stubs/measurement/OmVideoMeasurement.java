// Stand-in for the Open Measurement (OM SDK) video measurement the ad engine loads as
// measurement.OmVideoMeasurement: a viewability session of a video ad. The OM SDK can't be had, so it
// measures nothing; the service script it hands over is empty.
package measurement;

import android.content.Context;
import android.view.View;

import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;

public class OmVideoMeasurement implements POBVideoMeasurementProvider {

    public OmVideoMeasurement() {
    }

    @Override
    public void finishAdSession() {
    }

    @Override
    public void omidJsServiceScript(Context context, ScriptCallback callback) {
        callback.onScriptLoaded("");
    }

    @Override
    public void setTrackView(View trackingView) {
    }

    @Override
    public void addFriendlyObstructions(View view, POBFriendlyObstructionPurpose purpose) {
    }

    @Override
    public void removeFriendlyObstructions(View view) {
    }

    @Override
    public void OooO0oo() {
    }

    @Override
    public void start(float duration, float volume) {
    }

    @Override
    public void OooOO0O(POBVideoPlayerState state) {
    }
}
