package ad.icon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.viewability.POBVideoMeasurementProvider;

import java.util.ArrayList;
import java.util.List;

import xml.node.XmlNodeWrapper;
import xml.node.XmlParsable;

/**
 * Describes the encapsulating and execution of verification code.
 */
public final class Verification implements XmlParsable, POBVideoMeasurementProvider.OooO0O0_2 {

    /**
     * Every field is overwritten on each parse call, so parsing a second node replaces the earlier
     * results rather than merging them.
     */
    @Nullable
    public String vendor;

    @Nullable
    public ArrayList javaScriptResources;

    @Nullable
    public ArrayList executableResources;

    @Nullable
    public ArrayList trackingEvents;

    @Nullable
    public String verificationParameters;

    // Returns the vendor attribute of the verification node
    @Override
    @Nullable
    public final String OooO00o() {
        return vendor;
    }

    // Returns the verification parameters text
    @Override
    @Nullable
    public final String OooO0O0() {
        return verificationParameters;
    }

    // Returns the JavaScript resource urls
    @Override
    @Nullable
    public final List<String> OooO0OO() {
        // Returns the stored list itself, so callers see, and can change, the parsed resources.
        return this.javaScriptResources;
    }

    /**
     * Parse the Verification Tags
     *
     * @param xmlNode The xml node which need to parse.
     */
    @Override
    public final void parse(@NonNull XmlNodeWrapper xmlNode) {
        this.vendor = xmlNode.getAttributeValue("vendor");
        // The casts require the wrapper to return ArrayList instances; any other List type would
        // throw ClassCastException here.
        this.javaScriptResources = (ArrayList) xmlNode.getTextContents("JavaScriptResource");
        this.trackingEvents = (ArrayList) xmlNode.getParsedNodes("TrackingEvents/Tracking", TrackingEvent.class);
        this.executableResources = (ArrayList) xmlNode.getTextContents("ExecutableResource");
        this.verificationParameters = xmlNode.getText("VerificationParameters");
    }
}
