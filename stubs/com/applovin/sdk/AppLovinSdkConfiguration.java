// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK): the configuration an
// initialized SDK reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
