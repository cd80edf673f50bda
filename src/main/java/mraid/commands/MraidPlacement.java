package mraid.commands;

import com.pubmatic.sdk.webrendering.ui.POBWebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The MRAID bridge of one web view: the state the creative is in (0 loading, 1 default, 2 hidden,
 * 3 expanded, 4 resized), the commands the creative sent before the ad was shown, and the calls
 * that tell the creative's mraid object of state changes and errors.
 */
public final class MraidPlacement {

    public final POBWebView webView;

    public int state;

    public final List<JSONObject> pendingCommands = new ArrayList<>();

    public MraidPlacement(POBWebView webView) {
        this.webView = webView;
    }

    /**
     * Tells the creative that the command {@code action} failed with {@code message}.
     */
    public void notifyError(String message, String action) {
        evaluate("mraid.fireErrorEvent(" + JSONObject.quote(message) + "," + JSONObject.quote(action) + ");");
    }

    /**
     * Tells the creative its state, viewability and the current size of the web view in dp, and,
     * when {@code fireReady}, that the bridge is ready.
     */
    public void updateProperties(boolean viewable, int x, int y, int width, int height, boolean fireReady) {
        StringBuilder script = new StringBuilder()
                .append("mraid.setCurrentPosition(").append(x).append(',').append(y).append(',')
                .append(width).append(',').append(height).append(");")
                .append("mraid.fireViewableChangeEvent(").append(viewable).append(");")
                .append("mraid.fireStateChangeEvent(")
                .append(JSONObject.quote(androidx.fragment.app.OooO00o_2.OooO00o(state))).append(");");
        if (fireReady) {
            script.append("mraid.fireReadyEvent();");
        }
        evaluate(script.toString());
    }

    private void evaluate(String script) {
        webView.evaluateJavascript(script, null);
    }
}
