// Stand-in for com.ironsource.y7 (ironSource SDK internal, obfuscated): told when the SDK's UI is
// ready.
package com.ironsource;

public interface y7 {
    void onUIReady();
}
