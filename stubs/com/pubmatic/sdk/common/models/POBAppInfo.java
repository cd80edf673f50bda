// Stand-in for com.pubmatic.sdk.common.models.POBAppInfo (PubMatic OpenWrap SDK): the app's package,
// read from the context; obfuscated field OooO0O0 = the package name.
package com.pubmatic.sdk.common.models;

import android.content.Context;

public class POBAppInfo {
    public String OooO0O0;

    public POBAppInfo(Context context) {
        this.OooO0O0 = context.getPackageName();
    }
}
