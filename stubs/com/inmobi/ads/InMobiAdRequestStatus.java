// Stand-in for com.inmobi.ads.InMobiAdRequestStatus (InMobi SDK): why a request failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * Far fewer codes than the SDK's enum.
     */
    public enum StatusCode {
        NO_ERROR,
        NO_FILL
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode == StatusCode.NO_FILL ? "Ad request successful but no ad served." : "";
    }
}
