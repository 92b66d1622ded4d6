/*
 * Small replacement for the image cropper's CropImageView: shows an image fitted to the view with
 * a crop window (rectangle or oval, at a fixed aspect ratio when one is set) that the user drags
 * to move and drags by a corner to resize; getCroppedImage cuts that rectangle out of the image
 * and sizes it as asked.
 */
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {

    public enum CropShape { RECTANGLE, OVAL }

    public enum RequestSizeOptions { NONE, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_SIDE = 2048;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    /** The crop window, in image pixels. */
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio;
    private CropShape cropShape = CropShape.RECTANGLE;
    private OnSetImageUriCompleteListener setImageUriListener;
    private boolean resizing;
    private boolean moving;
    private float anchorX, anchorY, lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    /** Only asynchronous crops report here; this view crops synchronously (getCroppedImage). */
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    }

    /** Pinch-resizing of the window is not offered, which is what false asks for. */
    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixAspectRatio = true;
        resetCropWindow();
    }

    /** Loads the image (EXIF rotation applied), then tells the listener on the main thread. */
    public void setImageUriAsync(Uri uri) {
        Exception error = null;
        try {
            bitmap = load(uri);
            resetCropWindow();
        } catch (Exception e) {
            error = e;
        }
        Exception result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (setImageUriListener != null) {
                setImageUriListener.onSetImageUriComplete(this, uri, result);
            }
        });
    }

    private Bitmap load(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        int degrees;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees == 0) {
            return decoded;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(degrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
    }

    /** The largest window of the ratio that fits the image, at 90% and centred. */
    private void resetCropWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            float cw = w;
            float ch = h;
            if (fixAspectRatio) {
                ch = w * aspectY / aspectX;
                if (ch > h) {
                    ch = h;
                    cw = h * aspectX / aspectY;
                }
            }
            cw *= 0.9f;
            ch *= 0.9f;
            crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        invalidate();
    }

    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        crop.round(r);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (reqWidth <= 0 || reqHeight <= 0 || options == RequestSizeOptions.NONE) {
            return out;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(out, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) out.getWidth(), reqHeight / (float) out.getHeight());
        if (scale >= 1 && options == RequestSizeOptions.RESIZE_INSIDE) {
            return out;
        }
        return Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)),
                Math.max(1, Math.round(out.getHeight() * scale)), true);
    }

    private void updateMatrices() {
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateMatrices();
        canvas.drawBitmap(bitmap, toView, paint);
        RectF window = new RectF();
        toView.mapRect(window, crop);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, paint);
        } else {
            canvas.drawRect(window, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) {
            return false;
        }
        updateMatrices();
        float[] p = {e.getX(), e.getY()};
        toImage.mapPoints(p);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float grab = toImage.mapRadius(24 * getResources().getDisplayMetrics().density);
                resizing = false;
                for (float cx : new float[]{crop.left, crop.right}) {
                    for (float cy : new float[]{crop.top, crop.bottom}) {
                        if (Math.abs(p[0] - cx) < grab && Math.abs(p[1] - cy) < grab) {
                            resizing = true;
                            anchorX = cx == crop.left ? crop.right : crop.left;
                            anchorY = cy == crop.top ? crop.bottom : crop.top;
                        }
                    }
                }
                moving = !resizing && crop.contains(p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                return resizing || moving;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    resizeTo(p[0], p[1]);
                } else if (moving) {
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, p[0] - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, p[1] - lastY));
                    crop.offset(dx, dy);
                    lastX = p[0];
                    lastY = p[1];
                }
                invalidate();
                return true;
            default:
                resizing = moving = false;
                return true;
        }
    }

    /** The corner follows the finger; the opposite corner stays; the ratio and image bounds hold. */
    private void resizeTo(float x, float y) {
        float signX = x < anchorX ? -1 : 1;
        float signY = y < anchorY ? -1 : 1;
        float roomX = signX < 0 ? anchorX : bitmap.getWidth() - anchorX;
        float roomY = signY < 0 ? anchorY : bitmap.getHeight() - anchorY;
        float min = toImage.mapRadius(48 * getResources().getDisplayMetrics().density);
        float w = Math.min(Math.max(Math.abs(x - anchorX), min), roomX);
        float h = Math.min(Math.max(Math.abs(y - anchorY), min), roomY);
        if (fixAspectRatio) {
            w = Math.min(w, roomY * aspectX / aspectY);
            h = w * aspectY / aspectX;
        }
        crop.set(Math.min(anchorX, anchorX + signX * w), Math.min(anchorY, anchorY + signY * h),
                Math.max(anchorX, anchorX + signX * w), Math.max(anchorY, anchorY + signY * h));
    }
}
