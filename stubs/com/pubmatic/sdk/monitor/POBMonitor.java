// Stand-in for com.pubmatic.sdk.monitor.POBMonitor (PubMatic OpenWrap SDK): the SDK's debug monitor,
// which the app only looks up.
package com.pubmatic.sdk.monitor;

public class POBMonitor {
}
