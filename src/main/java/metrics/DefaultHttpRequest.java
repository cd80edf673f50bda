/*
 * Holds a built request and the builder that fills it: HttpRequest.newBuilder presets the default
 * priority, setTopic rejects null at once, and build refuses to create a request while topic or
 * priority is still unset.
 */
package metrics;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

/** A request as stored: its topic, priority and extra payload bytes (null when there are none). */
public final class DefaultHttpRequest extends HttpRequest {
    public final String topic;
    public final Priority priority;
    @Nullable
    public final byte[] payload;

    public DefaultHttpRequest(String topic, Priority priority, @Nullable byte[] payload) {
        this.topic = topic;
        this.priority = priority;
        this.payload = payload;
    }

    /** The builder HttpRequest.newBuilder() hands out. */
    public static final class Builder extends MessageRecordBuilder {
        public String topic;
        public Priority priority;
        @Nullable
        public byte[] payload;

        @Override
        public MessageRecordBuilder setTopic(String topic) {
            // Failing here reports a null topic where it was passed; because the field is public
            // and can be set directly, build checks again.
            if (topic == null) {
                throw new NullPointerException("Null topic");
            }
            this.topic = topic;
            return this;
        }

        @Override
        public HttpRequest build() {
            // Payload may stay null; a builder whose setTopic was never called throws here instead
            // of yielding a request without a topic.
            if (topic == null || priority == null) {
                throw new IllegalStateException("Missing required properties: topic or priority");
            }
            return new DefaultHttpRequest(topic, priority, payload);
        }
    }
}
