// Stand-in for com.mbridge.msdk.out.Frame (Mintegral SDK): a group of native campaigns.
package com.mbridge.msdk.out;

public class Frame {
}
