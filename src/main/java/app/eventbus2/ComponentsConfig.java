package app.eventbus2;

/**
 * Settings handed to ComponentsHolder, which keeps them as they are.
 */
public interface ComponentsConfig {
}
