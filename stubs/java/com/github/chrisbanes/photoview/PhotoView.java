/*
 * Small replacement for PhotoView: an ImageView that shows its image fitted to the view and lets
 * the user zoom it (pinch, or double tap to toggle 1x/2.5x, up to 4x) and pan it while zoomed.
 * A single tap goes to the OnViewTapListener.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This class is simpler than PhotoView. A double tap toggles between 1x and 2.5x, where PhotoView
 * cycles through 1x, 1.75x and 3x, and a pinch may go up to 4x rather than 3x. Zooms, pans and
 * edge snaps happen at once, with no animation or fling.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale() > 1.01f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(scale() > 1.01f ? 1f / scale() : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom.reset();
        apply();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        apply();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // While zoomed the drags are the view's own; at 1x a pager around it may swipe.
        if (getParent() != null) {
            // PhotoView hands a drag back to the parent once a zoomed image has been panned to its
            // edge. Here the parent is held off for as long as the image is zoomed.
            getParent().requestDisallowInterceptTouchEvent(scale() > 1.01f);
        }
        return true;
    }

    private float scale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale() * factor));
        zoom.postScale(target / scale(), target / scale(), focusX, focusY);
        apply();
    }

    /** Fit the image (centre inside), zoom it, and keep it covering the view or centred in it. */
    private void apply() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        shown.setRectToRect(image, new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        RectF r = new RectF(image);
        shown.mapRect(r);
        float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, vw - r.right);
        float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, vh - r.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }
}
