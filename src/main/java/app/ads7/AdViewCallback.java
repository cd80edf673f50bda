/*
 * Callbacks to render nullable HTML, add a View, or report an AdError2.
 */
package app.ads7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads6.AdError2;

public interface AdViewCallback {
    void renderHtml(@Nullable String html);

    void addView(@NonNull View view);

    void reportError(@NonNull AdError2 error);
}
