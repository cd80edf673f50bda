// Stand-in for com.ironsource.yc (ironSource SDK internal, obfuscated): the test suite's views,
// OooO0OO the container and OooO0Oo its content.
package com.ironsource;

import android.view.View;
import android.view.ViewGroup;

public class yc {
    public ViewGroup OooO0OO;
    public View OooO0Oo;
}
