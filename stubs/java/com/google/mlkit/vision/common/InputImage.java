/*
 * Stand-in for ML Kit's InputImage (vision-common). The served class logs every image it is built
 * from through MlKitContext, which needs Firebase components and Google's telemetry transport that
 * can't run here; this one only holds the picture for the face detector stand-in.
 */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_YUV_420_888 = 35;

    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int rotation;

    private InputImage(Bitmap bitmap, Image mediaImage, int rotation) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.rotation = rotation;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, rotationDegrees);
    }

    /** Decodes the picture the Uri names. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not an image: " + uri);
            return new InputImage(bitmap, null, 0);
        }
    }

    /** A camera frame: held as it is (the face detector stand-in reads bitmaps only). */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image, rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getFormat() {
        return bitmap != null ? IMAGE_FORMAT_BITMAP : IMAGE_FORMAT_YUV_420_888;
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : mediaImage.getWidth();
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : mediaImage.getHeight();
    }

    public int getRotationDegrees() {
        return rotation;
    }
}
