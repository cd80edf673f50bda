// Stand-in for com.pubmatic.sdk.common.network.POBHttpRequest (PubMatic OpenWrap SDK): a request's
// parts, in the obfuscated fields the app sets: OooOO0o the url, OooOOOO the method, OooOOO0 the body,
// OooOOO the headers, OooO the timeout in ms, OooOO0O the tag a cancel refers to.
package com.pubmatic.sdk.common.network;

import java.util.Map;

public class POBHttpRequest {
    public enum HTTP_METHOD {
        GET,
        POST
    }

    public String OooOO0o;
    public HTTP_METHOD OooOOOO = HTTP_METHOD.GET;
    public String OooOOO0;
    public Map<String, String> OooOOO;
    public int OooO;
    public String OooOO0O;

    @Override
    public String toString() {
        return "POBHttpRequest{url='" + OooOO0o + "', method=" + OooOOOO + ", tag='" + OooOO0O + "'}";
    }
}
