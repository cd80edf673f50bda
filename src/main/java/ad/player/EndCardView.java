/*
 * Defines the contract an end card offers the player: the FrameLayout to attach, the companion
 * content, title and skip timing to configure, and nullable listeners for close, ad and
 * skip-option events.
 */
package ad.player;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.model.AdDescriptor;

import mraid.viewability.VisibilityListener;

public interface EndCardView {

    void setCompanionAd(@Nullable AdDescriptor companionAdPane);

    FrameLayout getView();

    void setCloseListener(@Nullable CloseListener listener);

    void setLearnMoreTitle(@NonNull String title);

    void setListener(@Nullable AdListener2 listener);

    void setOnSkipOptionUpdateListener(@Nullable VisibilityListener listener);

    void setSkipAfter(int seconds);

}
