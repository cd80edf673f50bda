// Stand-in for com.inmobi.ads.AdMetaInfo (InMobi SDK): what a filled ad reports. The app only hands it
// on and reads none of it.
package com.inmobi.ads;

public class AdMetaInfo {
}
