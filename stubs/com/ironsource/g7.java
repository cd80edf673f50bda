// Stand-in for com.ironsource.g7 (ironSource SDK internal, obfuscated): a download error with its code.
package com.ironsource;

public class g7 {
    private final int code;
    private final String message;

    public g7(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
