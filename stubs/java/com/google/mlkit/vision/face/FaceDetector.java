/*
 * Stand-in for ML Kit's face detector (its on-device model can't be had). It answers from the
 * image it is given: one face, boxed around everything that differs from the top-left pixel's
 * colour, when the image is not a single flat colour; no face when it is.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDetector implements Closeable {

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            return Tasks.forException(new IllegalArgumentException("Only bitmap images are read"));
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int background = bitmap.getPixel(0, 0);
        Rect box = null;
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (row[x] != background) {
                    if (box == null) {
                        box = new Rect(x, y, x + 1, y + 1);
                    } else {
                        box.union(x, y, x + 1, y + 1);
                    }
                }
            }
        }
        List<Face> faces = box == null ? Collections.emptyList()
                : new ArrayList<>(Collections.singletonList(new Face(box)));
        return Tasks.forResult(faces);
    }

    @Override
    public void close() {
    }
}
