/*
 * Plays sounds through MIDP media players. loadSound builds and prefetches one current player from
 * a resource and releases the one it replaces. playSound and stopSound act on whatever Player the
 * caller passes. Loading and playing do nothing unless isSound is 1, and errors are swallowed.
 */
package com.dortavex.maincanvas;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class SoundHandler implements PlayerListener
{
    public SoundHandler(GameMidlet midlet)
    {
    }

    public void playSound(int loop, Player sound)
    {
        if(isSound == 1)
            try
            {
                // Volume is set to the top of the 0–100 range and playback rewound on every call,
                // so a sound that is already playing restarts from the start.
                vc = (VolumeControl)sound.getControl("VolumeControl");
                vc.setLevel(100);
                sound.stop();
                sound.setMediaTime(0L);
                sound.setLoopCount(loop);
                sound.start();
            }
            catch(Exception e) { }
    }

    public void loadSound(String soundname, int format)
    {
        if(isSound == 1)
            try
            {
                String contentType = "";
                // Format 0 selects WAV and 1 selects MIDI.
                if(format == 0)
                    contentType = "audio/x-wav";
                if(format == 1)
                    contentType = "audio/midi";
                // The old player is deallocated and closed before the new one is made, so only one
                // player holds media resources.
                if(CurrentSound != null)
                {
                    CurrentSound.deallocate();
                    CurrentSound.close();
                }
                CurrentSound = null;
                CurrentSound = Manager.createPlayer(getClass().getResourceAsStream(soundname), contentType);
                if(CurrentSound != null)
                {
                    CurrentSound.setLoopCount(1);
                    CurrentSound.realize();
                    CurrentSound.addPlayerListener(this);
                    CurrentSound.prefetch();
                }
            }
            catch(Exception e) { }
    }

    public void stopSound(Player sound)
    {
        try
        {
            sound.stop();
        }
        catch(Exception e)
        {
            System.out.println("stop ex==> " + e);
        }
    }

    public void playerUpdate(Player player, String event, Object eventData)
    {
        event.equals("endOfMedia");
    }

    private VolumeControl vc;
    public Player CurrentSound;
    public int isSound = 1;
}
