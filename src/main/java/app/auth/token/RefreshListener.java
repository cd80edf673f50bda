/*
 * Adds an onRefresh callback to everything StatusCallback declares.
 */
package app.auth.token;

public interface RefreshListener extends StatusCallback {
    void onRefresh();
}
