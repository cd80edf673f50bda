// Stand-in for Firebase (com.google.firebase, not served here: firebase-config): ConfigFetchHandler and its
// FetchResponse (remote config is never fetched).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    public static class FetchResponse {
    }
}
