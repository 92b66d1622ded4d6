/*
 * Stand-in for Google Maps' MapView. No tiles can be had here, so it draws a plain ground with the
 * markers (their icons, z-ordered) and the shown info window. A drag pans the camera, a tap clicks
 * the marker under it or the map; its GoogleMap calls the app's listeners for these.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a plain ground colour with no map tiles, unlike Google Maps, and its onCreate and onResume
 * do nothing where the real view forwards them to the map.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ready;
    private boolean dragging;
    private float downX, downY, lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Nothing to restore: the stand-in map keeps its state in memory. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume: the stand-in map has no renderer. */
    public void onResume() {
    }

    /** The map is handed over on the main thread; the first hand-over is followed by one idle. */
    public void getMapAsync(OnMapReadyCallback callback) {
        main.post(() -> {
            boolean first = !ready;
            ready = true;
            callback.onMapReady(map);
            if (first) {
                map.scheduleIdle();
            }
        });
    }

    private List<Marker> markersByZ() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        sorted.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    private Rect iconRect(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Drawable icon = marker.getIcon(getContext());
        int pin = Math.round(16 * getResources().getDisplayMetrics().density);
        int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : pin;
        int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : pin;
        int left = Math.round(p.x - marker.anchorU * w);
        int top = Math.round(p.y - marker.anchorV * h);
        return new Rect(left, top, left + w, top + h);
    }

    Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> sorted = markersByZ();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            if (iconRect(sorted.get(i), projection).contains((int) x, (int) y)) {
                return sorted.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE5E3DF);
        Projection projection = map.getProjection();
        for (Marker marker : markersByZ()) {
            Rect r = iconRect(marker, projection);
            Drawable icon = marker.getIcon(getContext());
            if (icon != null) {
                icon.setBounds(r);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                // With no icon a red circle is drawn, where Google Maps shows its default red pin.
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, paint);
            }
        }
        if (map.infoMarker != null) {
            drawInfoWindow(canvas, map.infoMarker, iconRect(map.infoMarker, projection));
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, Rect icon) {
        View v = map.infoView;
        if (v != null) {
            v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            canvas.save();
            canvas.translate(icon.exactCenterX() - v.getWidth() / 2f, icon.top - v.getHeight());
            v.draw(canvas);
            canvas.restore();
        } else if (marker.getTitle() != null) {
            // Title and snippet share one line here, while the real default info window puts the
            // snippet on a line below the title.
            String text = marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + " · " + marker.getSnippet();
            float pad = paint.getTextSize() / 2;
            float w = paint.measureText(text) + 2 * pad;
            float h = paint.getTextSize() + 2 * pad;
            float left = icon.exactCenterX() - w / 2;
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(left, icon.top - h, left + w, icon.top, pad, pad, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, left + pad, icon.top - pad - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only single-finger drags and taps are handled, with no pinch or double-tap zoom as
        // Google Maps gives.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean first = false;
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = first = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    map.panBy(e.getX() - lastX, e.getY() - lastY, first);
                }
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.scheduleIdle();
                } else {
                    map.tap(e.getX(), e.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.scheduleIdle();
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }
}
