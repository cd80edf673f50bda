package metrics;

import com.google.android.datatransport.Priority;

/**
 * The destination a stored event is sent to; events, their next call time and their upload
 * attempts are kept per request.
 */
public abstract class HttpRequest {

    /** A builder for a request, with the default priority until one is set. */
    public static MessageRecordBuilder newBuilder() {
        DefaultHttpRequest.Builder builder = new DefaultHttpRequest.Builder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    /** Builds a request: the topic (the backend it goes to) first. */
    public abstract static class MessageRecordBuilder {
        public abstract MessageRecordBuilder setTopic(String topic);

        public abstract HttpRequest build();
    }
}
