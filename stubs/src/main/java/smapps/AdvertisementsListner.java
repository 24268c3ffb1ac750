/*
 * Stand-in for the ad/stats SDK that cannot be had here: what a canvas that shows its ads hears
 * back.
 */
package smapps;

public interface AdvertisementsListner {

    /** Called when a full-screen ad has ended. */
    void advertisementsCallBack(int callBackCode);

    void doRepaint();
}
