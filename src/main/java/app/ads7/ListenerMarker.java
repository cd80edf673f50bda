/*
 * Empty marker interface with no methods; implementers gain only the type.
 */
package app.ads7;

public interface ListenerMarker {
}
