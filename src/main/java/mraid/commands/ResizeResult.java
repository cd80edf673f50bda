package mraid.commands;

import androidx.annotation.Nullable;

/**
 * Holds either a pixel frame or an error message; valid tells which.
 */
public final class ResizeResult {

    /**
     * Checks whether resize dimensions are valid or not.
     */
    public final boolean valid;

    /**
     * Dimensions in case of valid resize dimensions.
     */
    public int left, top, width, height;

    /**
     * Error message in case of invalid resize dimensions.
     */
    @Nullable
    public final String message;

    /**
     * Takes height before width, unlike the field declaration order.
     */
    public ResizeResult(int left, int top, int height, int width) {
        this.left = left;
        this.top = top;
        this.height = height;
        this.width = width;
        valid = true;
        message = "Ok";
    }

    /**
     * All dimensions stay 0 when the result is invalid.
     */
    public ResizeResult(@Nullable String message) {
        valid = false;
        this.message = message;
    }
}
