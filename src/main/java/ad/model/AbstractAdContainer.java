package ad.model;

import androidx.annotation.Nullable;

/**
 * The callback and identifier are public and nullable, so subclasses may read or set them
 * directly.
 */
public abstract class AbstractAdContainer<T extends AdDescriptor> implements AdBidder<T> {

    @Nullable
    public AdLoadListener<T> callback;
    @Nullable
    public String identifier;


    /**
     * Sets {@link AdLoadListener} to be invoked on responsed received or error occured.
     *
     * @param callback listener to get notified for the events.
     */
    @Override
    public final void setCallback(@Nullable AdLoadListener<T> callback) {
        // Passing null detaches the current listener.
        this.callback = callback;
    }


    @Override
    @Nullable
    public final String getIdentifier() {
        return this.identifier;
    }
}
