// Stand-in for com.ironsource.o7 (ironSource SDK internal, obfuscated): a file the SDK downloads.
package com.ironsource;

import java.io.File;

public class o7 extends File {
    public o7(String path) {
        super(path);
    }
}
