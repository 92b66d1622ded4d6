/*
 * Holds the encoding and recording settings that SimpleVideoRecorder.prepareRecord reads into its
 * MediaRecorder. Values are set through setters that return the same object, so calls can be
 * chained.
 */
package com.ixteno.xpal.media;

/**
 * Video parameters
 */
public class VideoParams {
    /**
     * Default size is portrait, 540 wide by 960 high, and can be replaced through setSize.
     */
    public static final int DEFAULT_VIDEO_WIDTH = 540;
    public static final int DEFAULT_VIDEO_HEIGHT = 960;

    //encode parameters
    private int encoderBitRate = 10 * 1000 * 1000;// 10Mb/s
    private int frameRate = 24;// 24 fps
    private int videoWidth = DEFAULT_VIDEO_WIDTH;
    private int videoHeight = DEFAULT_VIDEO_HEIGHT;

    //record parameters
    private int maxDuration;
    /**
     * Passed as the recorder's orientation hint. It stays 0 unless setOrientation is called, just
     * as maxDuration stays 0 unless set.
     */
    private int orientation;
    private boolean audioOn = false;

    public VideoParams setEncoderBitRate(int encoderBitRate) {
        this.encoderBitRate = encoderBitRate;
        return this;
    }

    public VideoParams setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    /**
     * Width comes first, then height, matching the order prepareRecord passes them to
     * setVideoSize.
     */
    public VideoParams setSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        return this;
    }

    public VideoParams setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    /**
     * When true, prepareRecord adds both a microphone source and an AAC encoder; when false, the
     * file has no audio track.
     */
    public VideoParams setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
        return this;
    }

    public int getEncoderBitRate() {
        return encoderBitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be used in the middle of a setter
     * chain.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isAudioOn() {
        return audioOn;
    }
}
