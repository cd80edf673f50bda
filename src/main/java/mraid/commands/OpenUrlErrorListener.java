/*
 * Click handler callbacks for the renderer. A URL that fails to open is only logged. Leaving the
 * app is passed to the renderer's listener, when one is set, as onAdExpanded.
 */
package mraid.commands;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.log.POBLog;

import ad.util.ClickHandler;

public final class OpenUrlErrorListener implements ClickHandler.ClickListener {

    public final MraidRenderer renderer;

    public OpenUrlErrorListener(MraidRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onOpenFailed(@NonNull String failedUrl) {
        POBLog.warn("PMMraidRenderer", "Error opening url %s", failedUrl);
    }

    @Override
    public final void onLeaveApp() {
        if (renderer.listener != null) {
            renderer.listener.onAdExpanded();
        }
    }
}
