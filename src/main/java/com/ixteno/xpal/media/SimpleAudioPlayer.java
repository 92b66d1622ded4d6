package com.ixteno.xpal.media;

import android.media.MediaPlayer;
import android.util.Log;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.FileUtils;

/**
 * Plays one voice clip at a time: an uploaded one by its media id, or the local recording.
 * Listener calls arrive on the thread that started the playback.
 */
public class SimpleAudioPlayer {

    private static SimpleAudioPlayer instance;

    private MediaPlayer player;
    private OnAudioPlayListener listener;

    public static synchronized SimpleAudioPlayer getInstance() {
        if (instance == null) {
            instance = new SimpleAudioPlayer();
        }
        return instance;
    }

    /**
     * Plays the last recording of SimpleAudioRecorder.
     */
    public void playVoice(OnAudioPlayListener listener) {
        play(FileUtils.getLocalFile(SimpleAudioRecorder.FILE_NAME, XpalApp.getContext()).getPath(), listener);
    }

    /**
     * Plays the uploaded clip id of user uid; type is its media type (7 voice intro).
     */
    public void playVoice(String id, String uid, int type, OnAudioPlayListener listener) {
        play(MediaUtils.getMediaUrl(id, type, uid), listener);
    }

    private void play(String source, OnAudioPlayListener playListener) {
        release();
        listener = playListener;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(source);
            mp.setOnPreparedListener(p -> {
                p.start();
                if (listener != null) {
                    listener.onStart();
                }
            });
            mp.setOnCompletionListener(p -> finish(false));
            mp.setOnErrorListener((p, what, extra) -> {
                finish(true);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioPlayer", "Play " + source + " failed", e);
            finish(true);
        }
    }

    private void finish(boolean error) {
        OnAudioPlayListener l = listener;
        release();
        if (l != null) {
            if (error) {
                l.onError();
            } else {
                l.onStop();
            }
        }
    }

    public boolean isAudioPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Position of the playback in ms.
     */
    public long getCurrentPlayPosition() {
        try {
            return player != null ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Stops the playback; the given listener (instead of the one that started it) is told.
     */
    public void stopVoicePlaying(OnAudioPlayListener stopListener) {
        listener = stopListener;
        finish(false);
    }

    /**
     * Stops and frees the player without telling anyone.
     */
    public void release() {
        listener = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }

    public interface OnAudioPlayListener {
        void onStart();

        void onStop();

        void onError();
    }
}
