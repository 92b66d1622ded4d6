package com.ixteno.xpal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixteno.xpal.ml.Nsfw;
import com.ixteno.xpal.ml.Snap;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * On-device photo checks with the bundled classifiers (nsfw.tflite, snap.tflite). Both take a
 * 224x224 BGR image less the channel means (BitmapUtils.convertBitmapToByteBuffer) and give two
 * scores, [clean, flagged]. A check that cannot run passes the photo.
 */
public class MLHelper {

    private static final String TAG = "MLHelper";

    /**
     * True when the photo shows nudity.
     */
    public static boolean detectNsfw(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try {
            Nsfw model = Nsfw.newInstance(context);
            try {
                return isFlagged(model.process(input(bitmap)).getOutputFeature0AsTensorBuffer());
            } finally {
                model.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "NSFW check not run: " + e.getMessage());
            return false;
        }
    }

    /**
     * True when the photo is a Snapchat capture.
     */
    public static boolean detectSnap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try {
            Snap model = Snap.newInstance(context);
            try {
                return isFlagged(model.process(input(bitmap)).getOutputFeature0AsTensorBuffer());
            } finally {
                model.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "Snap check not run: " + e.getMessage());
            return false;
        }
    }

    private static TensorBuffer input(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, BitmapUtils.TENSOR_IMAGE_WIDTH,
                BitmapUtils.TENSOR_IMAGE_HEIGHT, true);
        TensorBuffer buffer = TensorBuffer.createFixedSize(new int[]{1, BitmapUtils.TENSOR_IMAGE_HEIGHT,
                BitmapUtils.TENSOR_IMAGE_WIDTH, BitmapUtils.TENSOR_DEEP_SIZE}, DataType.FLOAT32);
        BitmapUtils.convertBitmapToByteBuffer(scaled, buffer.getBuffer());
        return buffer;
    }

    /**
     * The flagged score (the second) beats the clean one.
     */
    private static boolean isFlagged(TensorBuffer output) {
        ByteBuffer bytes = output.getBuffer();
        bytes.rewind();
        FloatBuffer scores = bytes.asFloatBuffer();
        return scores.remaining() >= 2 && scores.get(1) > scores.get(0);
    }
}
