// Stand-in for com.inmobi.media.m1 (InMobi SDK internal, obfuscated): an SDK job queue; its steps do
// nothing here.
package com.inmobi.media;

public class m1 {
    public static void d(m1 queue) {
    }

    public static void f(m1 queue) {
    }
}
