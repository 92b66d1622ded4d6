/*
 * prepareRecord with audio-on VideoParams must configure the MediaRecorder at 10,000,000 bits per
 * second, read back from Robolectric's shadow.
 */
package com.ixteno.xpal.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import com.ixteno.xpal.XpalTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The recorder that the camera and the video verification record with. */
@RunWith(XpalTestRunner.class)
public class SimpleVideoRecorderTest {

    @Test
    public void clipIsEncodedAtTheBitRateOfItsParams() {
        MediaRecorder recorder = SimpleVideoRecorder.getInstance().prepareRecord(new VideoParams().setAudioOn(true));
        assertEquals(10_000_000, shadowOf(recorder).getVideoEncodingBitRate());
        // Stops the shared recorder instance so that later tests start idle.
        SimpleVideoRecorder.getInstance().stopRecord();
    }
}
