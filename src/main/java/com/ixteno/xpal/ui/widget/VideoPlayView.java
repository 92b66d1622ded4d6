/*
 * VideoView that keeps the MediaPlayer it gets on preparation, so the sound can be muted or
 * restored.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

public class VideoPlayView extends VideoView implements MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    public VideoPlayView(Context context) {
        super(context);
        // Registering itself as the prepared listener means a listener set later by other code
        // replaces this one; setMediaPlayer is then the way to hand in the player.
        setOnPreparedListener(this);
    }

    public VideoPlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnPreparedListener(this);
    }

    public void setMediaPlayer(MediaPlayer player) {
        mediaPlayer = player;
    }

    public void setAudioStatus(boolean on) {
        // Before any player is known, setVolume is called on null and the exception is only
        // logged.
        float v = on ? 1.0f : 0;
        try {
            mediaPlayer.setVolume(v, v);
        } catch (Exception e) {
            Log.e("VideoView", "Set volume error", e);
        }
    }
}
