/*
 * Stand-in for the speaker's volume: MicroEmulator's sampled sound player with the VolumeControl
 * that it lacks. The level and mute are kept, not applied.
 */
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

class VolumePlayer extends SampledAudioPlayer implements VolumeControl {

    private int level = 100;
    private boolean muted;

    public Control getControl(String type) {
        return type.equals("VolumeControl") ? this : super.getControl(type);
    }

    public int setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        return this.level;
    }

    public int getLevel() {
        return level;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }
}
