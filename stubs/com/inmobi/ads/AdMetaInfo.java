// Stand-in for com.inmobi.ads.AdMetaInfo (InMobi SDK): what a filled ad reports; the stand-in's ads
// are blank and earn nothing.
package com.inmobi.ads;

public class AdMetaInfo {
    public String getCreativeID() {
        return "";
    }

    public double getBid() {
        return 0.0;
    }
}
