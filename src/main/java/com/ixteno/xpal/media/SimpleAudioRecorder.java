/*
 * Runs a single MediaRecorder that writes microphone audio as AMR narrowband to a fixed local
 * file. startRecord opens the recorder and starts a self-repeating task on the main looper, which
 * reports the level in dB and the elapsed ms to the listener. stopRecord ends the task, stops and
 * frees the recorder, and returns the length. Only one recording runs at a time, and a new one can
 * start only after stopRecord has cleared the recorder.
 */
package com.ixteno.xpal.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.FileUtils;

import java.io.File;

/**
 * Records voice into the local file audio_rec.amr (read by BusiLogic.uploadVoice), reporting
 * the level and the elapsed time every 100 ms on the main thread.
 */
public class SimpleAudioRecorder {

    /**
     * Every recording goes to this one file, which the player also reads through
     * FileUtils.getLocalFile.
     */
    public static final String FILE_NAME = "audio_rec.amr";

    private static SimpleAudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // stopRecord clears recorder, so a run already queued ends here without posting itself
            // again.
            if (recorder == null) {
                return;
            }
            int amplitude = 0;
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (Exception ignored) {
            }
            // For example, an amplitude of 1000 gives 20 × 3 = 60 dB; 0 or 1 gives 0, which keeps
            // log10(0) (negative infinity) away from the listener.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            // Posts itself again, so updates come every 100 ms until stopRecord removes the task.
            handler.postDelayed(this, 100);
        }
    };

    public static synchronized SimpleAudioRecorder getInstance() {
        if (instance == null) {
            instance = new SimpleAudioRecorder();
        }
        return instance;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        // A start while a recording runs is ignored.
        if (recorder != null) {
            return;
        }
        File file = FileUtils.getLocalFile(FILE_NAME, XpalApp.getContext());
        MediaRecorder r = new MediaRecorder();
        try {
            // MediaRecorder needs this order (source, format, encoder, file, prepare, start); any
            // other order throws IllegalStateException.
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            Log.e("AudioRecorder", "Start recording failed", e);
            // The field is still null, so no updates are sent and a later stopRecord returns 0.
            r.release();
            return;
        }
        recorder = r;
        startTime = System.currentTimeMillis();
        handler.post(updateTask);
    }

    /**
     * Ends the recording and returns its length in ms, 0 when nothing usable was recorded.
     */
    public long stopRecord() {
        if (recorder == null) {
            return 0;
        }
        // Measured from the clock read in startRecord, before stop takes any time.
        long length = System.currentTimeMillis() - startTime;
        handler.removeCallbacks(updateTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped right after start: no valid data
            length = 0;
            FileUtils.getLocalFile(FILE_NAME, XpalApp.getContext()).delete();
        }
        // Released even when stop failed; clearing the field lets startRecord begin again.
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onStop();
        }
        return length;
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * db: the sound level; time: ms since the start.
         */
        void onUpdate(double db, long time);

        void onStop();
    }
}
