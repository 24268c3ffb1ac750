/*
 * Stand-in for the camera's video control, which MicroEmulator lacks: the members that the
 * scanner calls.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public interface VideoControl extends Control {

    int USE_DIRECT_VIDEO = 1;

    Object initDisplayMode(int mode, Object canvas);

    void setVisible(boolean visible);

    byte[] getSnapshot(String encoding) throws MediaException;
}
