/*
 * Callback pair that a component implements to be told when it stops and when it starts.
 */
package app.bid2;

public interface AdLifecycleListener{

    void onStop();
    void onStart();
}
