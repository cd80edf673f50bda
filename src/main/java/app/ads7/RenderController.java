/*
 * Declares the steps a renderer exposes: binding an AdDescriptor, loading, setting a nullable
 * AdEventListener mediator, and destroying.
 */
package app.ads7;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.model.AdDescriptor;
import ad.model.AdEventListener;

/**
 * Controls the rendering of an ad.
 */
public interface RenderController {
    void attachSession(@NonNull AdDescriptor adDescriptor);

    void load();

    void setMediator(@Nullable AdEventListener mediator);

    void destroy();
}
