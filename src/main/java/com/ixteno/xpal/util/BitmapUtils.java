/*
 * Image helpers for decoding, downscaling, rotating by EXIF orientation and re-encoding photos as
 * JPEG, plus face detection, tensor input packing, greyscale conversion and view blurring.
 * File-based methods first decode with inJustDecodeBounds to read the size without pixels, then
 * decode again with a sample size. rotateBitmapFile and storeUriToFile share the same
 * EXIF-to-degrees mapping and differ only in reading from a path or a content Uri; they, like
 * compressBitmapFileForUpload, end in compressToFile, which overwrites the target with a
 * quality-90 JPEG. faceDetect reports asynchronously through a JsonCallBack and closes its
 * detector once the task completes.
 */
package com.ixteno.xpal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.renderscript.RSRuntimeException;
import android.util.Log;
import android.util.Size;
import android.view.View;

import com.ixteno.xpal.JsonCallBack;
import com.ixteno.xpal.XpalApp;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Default bounding box used by the one-argument compressBitmapFileForUpload.
     */
    public static final int MAX_BITMAP_WIDTH = 750;
    public static final int MAX_BITMAP_HEIGHT = 1334;
    /**
     * Side of the square crop read by convertBitmapToByteBuffer; the target buffer must hold 224 *
     * 224 * 3 = 150528 floats, which is 602112 bytes.
     */
    public static final int TENSOR_IMAGE_WIDTH = 224;
    public static final int TENSOR_IMAGE_HEIGHT = 224;
    /**
     * Per-channel offsets subtracted in convertBitmapToByteBuffer. TENSOR_DEEP_SIZE matches its
     * three floats per pixel.
     */
    public static final int TENSOR_BLUE_OFFSET = 104;
    public static final int TENSOR_GREEN_OFFSET = 117;
    public static final int TENSOR_RED_OFFSET = 123;
    public static final int TENSOR_DEEP_SIZE = 3;

    /**
     * Opaque drawables get RGB_565, half the memory of ARGB_8888, since no alpha is needed. A
     * drawable reporting no intrinsic size (-1) cannot be converted, because createBitmap rejects
     * non-positive dimensions.
     */
    public static Bitmap fromDrawable(Drawable d) {
        Bitmap.Config config;
        if (d.getOpacity() != PixelFormat.OPAQUE)
            config = Bitmap.Config.ARGB_8888;
        else
            config = Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        // draw renders into the drawable's bounds, so they must be set to the full bitmap before
        // drawing.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);

        return bitmap;
    }


    /**
     * Uses the 750 x 1334 default box.
     */
    public static Size compressBitmapFileForUpload(File file) {
        return compressBitmapFileForUpload(file, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT);
    }

    /**
     * Outputs bitmap file at same path
     *
     * @param file
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Size compressBitmapFileForUpload(File file, int reqWidth, int reqHeight) {
        // Returns the computed aspect-preserving target size, or 0 x 0 when anything throws; the
        // pixel size actually decoded and written depends on inSampleSize.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;
            Log.i(TAG, "source width: " + srcWidth + " height: " + srcHeight);

            int destWidth = srcWidth;
            int destHeight = srcHeight;
            double tmp = 0;
            // Example: a 3000 x 4000 source into 750 x 1334 gives ratios 4.0 and about 2.999; the
            // larger, 4.0, is kept so both sides fit, giving 750 x 1000.
            if (destWidth > reqWidth || destHeight > reqHeight) {
                double widthRatio = (srcWidth * 1.0) / reqWidth;
                double heightRatio = (srcHeight * 1.0) / reqHeight;
                tmp = (widthRatio > heightRatio) ? widthRatio : heightRatio;
                destWidth = (int) (srcWidth / tmp);
                destHeight = (int) (srcHeight / tmp);
            }

            // outWidth and outHeight are outputs of the decoder, so setting them does not request
            // a size; the reduction comes from inSampleSize alone.
            options.inJustDecodeBounds = false;
            options.outWidth = destWidth;
            options.outHeight = destHeight;
            // tmp stays 0 when no scaling was needed, giving sample size 1 (full size); the
            // example ratio 4.0 gives 5, which the decoder rounds down to the power of two 4.
            options.inSampleSize = (int) tmp + 1;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);

            // Overwrites the source file itself with the re-encoded JPEG.
            compressToFile(bitmap, file);
            return new Size(destWidth, destHeight);
        } catch (Exception ex) {
            Log.e(TAG, "Compress bitmap failed: " + ex.getMessage());
        }

        return new Size(0, 0);
    }

    /**
     * Same two-pass decode as the upload variant, but the sample size is always derived: a 500 x
     * 500 file asked for 1000 x 1000 has scale 0.5, which truncates to 0 and yields sample size 1.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap compressBitmapFileToBitmap(File file, int newWidth, int newHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        double sX = (srcWidth * 1.0) / newWidth;
        double sY = (srcHeight * 1.0) / newHeight;
        double scale = Math.max(sX, sY);

        options.inJustDecodeBounds = false;
        options.outWidth = newHeight;
        options.outHeight = newWidth;
        options.inSampleSize = (int) scale + 1;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Only the three rotation tags map to degrees; normal, mirrored or missing orientation maps to
     * 0, and an unreadable EXIF still lets the image be rewritten at 0 degrees. Because
     * compressToFile writes a fresh JPEG from pixels without the old orientation tag, a second
     * call does not rotate again. An undecodable file is left untouched.
     */
    public static void rotateBitmapFile(File file) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    orientation = 0;
                    break;
            }
        } catch (IOException ioException) {

            ioException.printStackTrace();
        }
        Bitmap resBitmap = BitmapFactory.decodeFile(file.getPath());
        if (resBitmap != null) {
            Bitmap resultBitmap = rotateBitmap(resBitmap, orientation);

            compressToFile(resultBitmap, file);
        }
    }

    /**
     * Two descriptors are opened so the EXIF read and the bitmap decode each read the content
     * through their own descriptor; both close through try-with-resources. A failure before
     * compressToFile is printed and leaves the target file unwritten.
     */
    private static void rotateBitmapToFile(Uri uri, File file) {
        try (ParcelFileDescriptor exifPfd = XpalApp.getContext().getContentResolver().openFileDescriptor(uri, "r");
             ParcelFileDescriptor bitmapPfd = XpalApp.getContext().getContentResolver().openFileDescriptor(uri, "r")) {
            ExifInterface exif = new ExifInterface(exifPfd.getFileDescriptor());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    orientation = 0;
                    break;
            }

            Bitmap resBitmap = BitmapFactory.decodeFileDescriptor(bitmapPfd.getFileDescriptor());
            if (resBitmap != null) {
                Bitmap resultBitmap = rotateBitmap(resBitmap, orientation);

                compressToFile(resultBitmap, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates about the origin and lets createBitmap translate and filter the result; 90 or 270
     * swaps width and height, and with 0 the platform may return the source object itself.
     */
    public static Bitmap rotateBitmap(Bitmap resBitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);

        return Bitmap.createBitmap(resBitmap, 0, 0, resBitmap.getWidth(), resBitmap.getHeight(), matrix, true);
    }

    /**
     * Copies the image behind a content Uri into a local file, turned upright by its EXIF
     * orientation.
     */
    public static void storeUriToFile(Uri uri, File file) {
        rotateBitmapToFile(uri, file);
    }

    /**
     * Always JPEG at quality 90, so alpha is discarded and the file is replaced whatever its
     * extension. Write errors are printed, not thrown, so callers cannot tell whether the file was
     * written.
     */
    public static void compressToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        FileOutputStream fo;
        try {
            fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds an accurate-mode detector on each call. Success reports result true when at least one
     * face was found plus the count; failure reports result false with faces -1, so callers can
     * tell an error from zero faces. The complete listener closes the detector after either
     * outcome.
     */
    public static void faceDetect(InputImage inputImage, JsonCallBack callBack) {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .build();
        FaceDetector detector = FaceDetection.getClient(options);

        detector.process(inputImage).addOnSuccessListener(faces -> {
            if (callBack != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("result", faces.size() > 0);
                    json.put("faces", faces.size());
                    callBack.process(json);

                } catch (JSONException ignored) { }
            }
        }).addOnFailureListener(e -> {
            if (callBack != null)  {
                try {
                    JSONObject json = new JSONObject();
                    json.put("result", false);
                    json.put("faces", -1);
                    callBack.process(json);

                } catch (JSONException ignored) {
                }
            }
        }).addOnCompleteListener(task -> detector.close());
    }

    /**
     * Rotation 0 tells the detector the bitmap is already upright.
     */
    public static void faceDetect(Bitmap bitmap, JsonCallBack callBack) {
        faceDetect (InputImage.fromBitmap(bitmap, 0), callBack);
    }

    /**
     * Writes each pixel as three floats in B, G, R order after subtracting the per-channel
     * offsets: pixel R200 G150 B100 becomes -4, 33, 77. rewind resets the position so repeated
     * calls overwrite the same buffer.
     */
    public static void convertBitmapToByteBuffer(Bitmap bitmap, ByteBuffer mImgData) {
        if (bitmap == null || mImgData == null) {
            return;
        }
        mImgData.rewind();
        // Center crop of TENSOR_IMAGE_WIDTH x TENSOR_IMAGE_HEIGHT
        int startX = Math.max((bitmap.getWidth() - TENSOR_IMAGE_WIDTH)/2, 0);
        int startY = Math.max((bitmap.getHeight() - TENSOR_IMAGE_HEIGHT)/2, 0);
        int[] intValues = new int[TENSOR_IMAGE_WIDTH * TENSOR_IMAGE_HEIGHT];
        bitmap.getPixels(intValues, 0, TENSOR_IMAGE_WIDTH, startX, startY, TENSOR_IMAGE_WIDTH, TENSOR_IMAGE_HEIGHT);
        for (int i = 0; i < intValues.length; i++) {
            final int val = intValues[i];
            int r = Color.red(val);
            int g = Color.green(val);
            int b = Color.blue(val);
            mImgData.putFloat(b - TENSOR_BLUE_OFFSET);
            mImgData.putFloat(g - TENSOR_GREEN_OFFSET);
            mImgData.putFloat(r - TENSOR_RED_OFFSET);
        }
    }

    /**
     * Weights 0.3 R + 0.59 G + 0.11 B and forces full opacity, discarding source alpha: R200 G100
     * B50 gives 60 + 59 + 5.5 = 124.5, truncated to 124. The result is stored as ARGB_4444, with 4
     * bits per channel.
     */
    public static Bitmap convertToGrey(Bitmap img) {

        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        int []pixels = new int[width * height]; //通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for(int i = 0; i < height; i++)  {
            for(int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                // Masks and shifts pull each 8-bit channel out of the packed ARGB int.
                int red = ((grey  & 0x00FF0000 ) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                grey = (int)(red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Renders the view's current contents offscreen and blurs with radius 30, trying RenderScript
     * first and falling back to the CPU FastBlur when RenderScript throws. The view must already
     * be laid out, since a zero width or height makes createBitmap throw.
     */
    public static Bitmap blurViewBitmap(Context context, View view) {
        Bitmap tmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmp);
        view.draw(canvas);
        try {
            return RSBlur.blur(context, tmp, 30);
        }catch (RSRuntimeException e) {
            return FastBlur.blur(tmp, 30, true);
        }
    }
}
