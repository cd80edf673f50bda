package app.pushstate;

/**
 * The push messaging state FcmManager keeps; nothing in the app reads it yet.
 */
public final class PushState {
}
