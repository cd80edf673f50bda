package com.github.dranorix.events;

/**
 * Posted once the server's config has been applied, with the event data of the app.
 */
public class MateEvent {
    public final Object data;

    public MateEvent(Object data) {
        this.data = data;
    }
}
