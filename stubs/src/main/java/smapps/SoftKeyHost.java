/*
 * Stand-in for the ad/stats SDK that cannot be had here: the canvas that hosts its soft-key bar.
 */
package smapps;

public interface SoftKeyHost {

    /** Called when the popup is done. */
    void restorePendingState();

    void refresh();
}
