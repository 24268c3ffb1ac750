/*
 * Stand-in for the ad/stats SDK that cannot be had here: the callback its stats service hands
 * back to.
 */
package smapps;

public interface AppCallback {

    /** Called once the stats service has started. */
    void startMainApp();

    /** Called once the stats service has stopped. */
    void ExisMainApp();
}
