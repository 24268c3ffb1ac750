/*
 * Stand-in for the phone's camera: its snapshot is the picture file named by the system property
 * camera.picture, or the sample picture /stubs/camera.png when none is named. It draws no live
 * view.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VideoControl;

/**
 * Pretends to be a camera player whose state changes without the real API's checks, so realize
 * after close throws no IllegalStateException.
 */
class CameraPlayer implements Player, VideoControl {

    private int state = UNREALIZED;

    public void realize() {
        state = REALIZED;
    }

    public void prefetch() {
        state = PREFETCHED;
    }

    public void start() {
        state = STARTED;
    }

    public void stop() {
        state = PREFETCHED;
    }

    public void deallocate() {
        state = REALIZED;
    }

    public void close() {
        state = CLOSED;
    }

    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public String getContentType() {
        return "image/png";
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control getControl(String type) {
        return type.equals("VideoControl") ? this : null;
    }

    public Control[] getControls() {
        return new Control[] {this};
    }

    public Object initDisplayMode(int mode, Object canvas) {
        return null;
    }

    public void setVisible(boolean visible) {
    }

    /**
     * Ignores the encoding argument, unlike the real control, and returns the picture file's bytes
     * as stored.
     */
    public byte[] getSnapshot(String encoding) throws MediaException {
        String file = System.getProperty("camera.picture");
        try {
            InputStream in = file == null ? getClass().getResourceAsStream("/stubs/camera.png")
                    : new FileInputStream(file);
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                picture.write(buffer, 0, n);
            }
            in.close();
            return picture.toByteArray();
        } catch (IOException e) {
            throw new MediaException("snapshot: " + e);
        }
    }
}
