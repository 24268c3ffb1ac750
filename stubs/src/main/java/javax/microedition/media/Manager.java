/*
 * Stand-in for the phone's camera and speaker, ahead of MicroEmulator's own Manager on the class
 * path: MicroEmulator opens no capture:// locator, and its sound players carry no VolumeControl.
 * A capture:// locator gives a CameraPlayer; a sampled sound a MicroEmulator player that also
 * carries a VolumeControl, silent where the machine has no sound line.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;

public final class Manager {

    public static Player createPlayer(String locator) throws IOException, MediaException {
        if (locator.startsWith("capture://")) {
            return new CameraPlayer();
        }
        throw new MediaException("no device for " + locator);
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException,
            MediaException {
        if (!type.equals("audio/x-wav")) {
            throw new MediaException("no player for " + type);
        }
        VolumePlayer player = new VolumePlayer();
        try {
            player.open(stream, type);
        } catch (IllegalArgumentException noSpeaker) {
            // This machine has no sound line (as under Xvfb): the player stays silent.
        }
        MIDletBridge.addMediaPlayer(player);
        return player;
    }
}
