// Stand-in for com.pubmatic.sdk.common.viewability.POBHTMLMeasurementProvider (PubMatic OpenWrap SDK):
// the viewability (Open Measurement) session of an HTML ad: started on the ad's web view, told of the
// ad's load and impression.
package com.pubmatic.sdk.common.viewability;

import android.webkit.WebView;

import app.callbacks2.OmidSessionListener;

public interface POBHTMLMeasurementProvider extends OmidSessionListener {
    enum POBHTMLAdEventType {
        LOADED,
        IMPRESSION
    }

    void startAdSession(WebView webView);

    void signalAdEvent(POBHTMLAdEventType type);
}
