/*
 * Tracks whether a view counts as visible: its on-screen share of area must reach
 * visibilityThreshold percent and it must have window focus. Attaching the view registers a window
 * focus listener, plus layout and scroll listeners when observeLayoutChanges is set; detaching
 * removes them. Each of these events reruns checkVisibility, which acts only when the result
 * differs from the stored visible flag. Becoming visible turns on auto play on foreground and
 * calls the player's OooOOOo. Becoming hidden turns it off and calls OooO0oO on a player that is
 * playing. The callback is cast to VastRenderer, so it must be one.
 */
package mraid.viewability;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.video.player.POBVastPlayer;
import com.pubmatic.sdk.video.player.POBVideoPlayer;

import vast.renderer.VastRenderer;

public final class ViewVisibilityTracker implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnWindowFocusChangeListener,
        View.OnAttachStateChangeListener {

    @NonNull
    public View view;
    @Nullable
    public VisibilityCallback callback;
    /**
     * Starts false, so a view found visible on its first check goes through the visible branch.
     */
    public boolean visible;
    /**
     * Percentage from 0 to 100; at the default 0, any focused view counts as visible, even with no
     * area on screen.
     */
    public float visibilityThreshold;
    /**
     * Read only when the view attaches, so it must be set before attachment for the layout and
     * scroll listeners to be added.
     */
    public boolean observeLayoutChanges;

    public ViewVisibilityTracker(@NonNull View opt) {
        this.view = opt;
        this.visible = false;
        this.observeLayoutChanges = false;
        // If the view is already attached, no tree listeners are added until its next attach
        // event.
        view.addOnAttachStateChangeListener(this);
    }

    public final void checkVisibility() {
        float visiblePercent;
        View opt = this.view;
        if (opt != null) {
            Rect rect = new Rect();
            if (opt.getGlobalVisibleRect(rect)) {
                // Percentage of the view's area that is visible on screen
                visiblePercent = (float) (rect.height() * rect.width() * 100) / (opt.getHeight() * opt.getWidth());
            } else {
                visiblePercent = 0.0F;
            }
        } else {
            visiblePercent = 0.0F;
        }

        boolean isVisible = false;
        // Window focus is required as well, so losing focus hides the view whatever its visible
        // area.
        if (visiblePercent >= visibilityThreshold && view.hasWindowFocus()) {
            isVisible = true;
        }
        if (this.visible != isVisible) {
            // Without a callback the new state is still stored, so that change is never reported
            // later.
            final VisibilityCallback visibilityCallback = callback;
            if (visibilityCallback != null) {
                if (isVisible) {
                    POBVastPlayer playerPause = ((VastRenderer) visibilityCallback).vastPlayer;
                    playerPause.setAutoPlayOnForeground(true);
                    playerPause.OooOOOo();
                } else {
                    POBVastPlayer playerPause = ((VastRenderer) visibilityCallback).vastPlayer;
                    playerPause.setAutoPlayOnForeground(false);
                    pausePlayer(playerPause);
                }
            }
            this.visible = isVisible;
        }
    }

    /**
     * Acts only when the inner player exists and reports PLAYING.
     */
    private void pausePlayer(POBVastPlayer playerPause) {
        POBVideoPlayer pOBVideoPlayer = playerPause.OooO00o_6;
        if (pOBVideoPlayer != null) {
            if (pOBVideoPlayer.getPlayerState() == POBVideoPlayer.VideoPlayerState.PLAYING && playerPause.OooO00o_6.getPlayerState() != POBVideoPlayer.VideoPlayerState.STOPPED) {
                playerPause.OooO00o_6.OooO0oO();
            }
        }
    }

    public final void removeWindowFocusListener() {
        // isAlive is checked because a ViewTreeObserver that is no longer alive throws when used.
        if (this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }

    public final void removeLayoutListeners() {
        if (this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.view.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        checkVisibility();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        checkVisibility();
    }

    @Override
    public final void onScrollChanged() {
        checkVisibility();
    }

    @Override
    public final void onViewAttachedToWindow(View eventInfoStage) {
        if (this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }
        // The focus listener is always added, and the layout and scroll listeners only with
        // observeLayoutChanges. The check that follows reports the new state at once.
        if (this.observeLayoutChanges && this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.view.getViewTreeObserver().addOnScrollChangedListener(this);
        }
        checkVisibility();
    }

    @Override
    public final void onViewDetachedFromWindow(View eventInfoStage) {
        // Listeners are removed before the last check, which on a detached view usually finds no
        // visible area and reports hidden.
        removeLayoutListeners();
        removeWindowFocusListener();
        checkVisibility();
    }

    /**
     * Declares no methods; checkVisibility casts any callback to VastRenderer to reach its player.
     */
    public interface VisibilityCallback {

    }

}
