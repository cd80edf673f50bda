// Stand-in for com.pubmatic.sdk.common.utility.POBLocationDetector$OooO00o (PubMatic OpenWrap SDK
// internal): the switch map from a location source (1 network, 2 gps, 3 passive, at index source - 1)
// to its case. The app names it by its binary name, so it stands here as a top-level class of that
// name.
package com.pubmatic.sdk.common.utility;

public class POBLocationDetector$OooO00o {
    public static final int[] OooO00o = {1, 2, 3};
}
