/*
 * Small replacement for TextSeekBar: a horizontal seek bar (track, filled part, thumb) with a text
 * shown above the thumb. Touching or dragging moves the thumb and reports the percent with a Move
 * event; lifting the finger reports it with an Up event. The owner sets the percent and the text.
 */
package com.tson.text.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tson.text.seekbar.event.Event;
import com.tson.text.seekbar.event.Move;
import com.tson.text.seekbar.event.Up;

import java.util.ArrayList;
import java.util.List;

public class TextSeekBar extends View {

    public interface OnChangeListener {
        void onChange(float percent, Event event);
    }

    private final List<OnChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 10 * density;
    private float percent;
    private String text = "";
    private boolean showText = true;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public float getPercent() {
        return percent;
    }

    /** Moves the thumb to percent (0..1) and shows text above it when showText is true. */
    public void setPercent(float percent, String text, boolean showText) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        this.text = text == null ? "" : text;
        this.showText = showText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(2 * thumbRadius + paint.getFontSpacing() + 6 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        float thumbX = trackLeft() + percent * trackWidth();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, paint);
        paint.setColor(0xFFFF4F6E);
        canvas.drawLine(trackLeft(), y, thumbX, y, paint);
        canvas.drawCircle(thumbX, y, thumbRadius, paint);
        if (showText && !text.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            float half = paint.measureText(text) / 2;
            float x = Math.max(half, Math.min(getWidth() - half, thumbX));
            canvas.drawText(text, x, y - thumbRadius - 4 * density - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        percent = Math.max(0f, Math.min(1f, (e.getX() - trackLeft()) / trackWidth()));
        invalidate();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notify(new Move());
                return true;
            case MotionEvent.ACTION_MOVE:
                notify(new Move());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notify(new Up());
                return true;
            default:
                return true;
        }
    }

    private void notify(Event event) {
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange(percent, event);
        }
    }
}
