// Stand-in for com.mobilefuse.sdk.AdError (MobileFuse SDK).
package com.mobilefuse.sdk;

public enum AdError {
    NO_FILL(1, "No fill");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
