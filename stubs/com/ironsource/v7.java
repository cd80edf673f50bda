// Stand-in for com.ironsource.v7 (ironSource SDK internal, obfuscated): a view owner whose clicks go to
// its listener OooO, named by b.
package com.ironsource;

public class v7 {
    /** The name of a clickable view. */
    public enum b {
    }

    public interface a_2 {
        void a(b viewName);
    }

    public a_2 OooO;
}
