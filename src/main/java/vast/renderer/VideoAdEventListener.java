package vast.renderer;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.POBDataType;

/**
 * A mediator implementing this also gets video events; setMediator detects it with instanceof.
 */
public interface VideoAdEventListener {
    /**
     * Method called when the player's visibility is changed.
     *
     * @param isVisible [true] if the player is visible, [false] otherwise.
     */
    void onVisibilityChanged(boolean isVisible);

    /**
     * Method called when video ad event happens.
     *
     * @param eventType [POBVideoAdEventType] object.
     */
    void onVideoAdEvent(@NonNull POBDataType.POBVideoAdEventType eventType);
}
