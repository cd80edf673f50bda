// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin SDK): only its initialization listener is used.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
