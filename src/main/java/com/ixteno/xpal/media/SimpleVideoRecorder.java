package com.ixteno.xpal.media;

import android.media.MediaRecorder;
import android.util.Log;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.util.FileUtils;

import java.io.File;

public class SimpleVideoRecorder {

    private final String TAG = "MediaRecord";

    public static final String VIDEO_FILE_NAME = "video_rec.mp4";

    private static SimpleVideoRecorder instance;

    private MediaRecorder mMediaRecorder;

    private File videoRecFile;

    private SimpleVideoRecorder() {
        mMediaRecorder = new MediaRecorder();
        videoRecFile = FileUtils.getLocalFile(VIDEO_FILE_NAME, XpalApp.getContext());
    }

    public static SimpleVideoRecorder getInstance() {
        if (instance == null) {
            instance = new SimpleVideoRecorder();
        }
        return instance;
    }

    /**
     * Initialize MediaRecorder with parameters like encoder, frame rate, duration, etc.
     */
    public MediaRecorder prepareRecord(VideoParams params) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        mMediaRecorder.reset();

        if (params.isAudioOn()) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

        //video source
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        //set outputformat
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        //set outputfile
        mMediaRecorder.setOutputFile(videoRecFile.getPath());

        //set frameRate
        mMediaRecorder.setVideoFrameRate(params.getFrameRate());

        //set bit rate
        mMediaRecorder.setVideoEncodingBitRate(params.getEncoderBitRate());

        //set videoSize, for example 640*480
        mMediaRecorder.setVideoSize(params.getVideoWidth(), params.getVideoHeight());

        //Give the hint of orientation.
        mMediaRecorder.setOrientationHint(params.getOrientation());

        // Set the video encoder to be used for recording. If this method is not called,
        // the output file will not contain an video track. The details of the successful
        // call and error handling are specific to the implementations
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        if (params.isAudioOn()) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        //Set the maximum duration (in ms) of the recording session.
        mMediaRecorder.setMaxDuration(params.getMaxDuration());


        try {
            mMediaRecorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "Prepare record video failed!" + e.getMessage(), e);
            throw new IllegalStateException("Prepare record video failed: " + e.getMessage(), e);
        }

        return mMediaRecorder;
    }

    public void stopRecord() {
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("VideoRecorder", "Stop video recorder failed", e);
        } finally {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

    }

    public void pauseRecord() {
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.pause();
        } catch (IllegalStateException e) {
            Log.e("VideoRecorder", "Pause video recorder failed", e);
        }
    }

    public void resumeRecord() {
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.resume();
        } catch (IllegalStateException e) {
            Log.e("VideoRecorder", "Resume video recorder failed", e);
        }
    }

    public File getVideoFile() {
        return videoRecFile;
    }


}
