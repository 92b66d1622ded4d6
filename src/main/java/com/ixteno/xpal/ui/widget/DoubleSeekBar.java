/*
 * Draws the range as a grey track, with the selected span in the main colour between two thumbs,
 * and maps age values to x positions linearly along the track. On a touch down it picks a thumb,
 * jumps it to the finger, and drags it on each move. The min thumb cannot pass the max thumb, nor
 * the max the min, so the two may meet but never cross. The listener gets onTouchDown, then a
 * change callback only when a value actually changes, then onTouchUp.
 */
package com.ixteno.xpal.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.util.Common;

/**
 * Horizontal range bar with two thumbs over the age range of the search filter (18 to 99). The
 * thumb nearest the touch follows the finger; every change of a value is reported to the listener.
 */
public class DoubleSeekBar extends View {
    private static final int MIN = SearchFilter.MIN_AGE_VALUE;
    private static final int MAX = SearchFilter.MAX_AGE_VALUE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius = Common.dip2px(12);
    private final int lineHeight = Common.dip2px(3);
    private int minValue = MIN;
    private int maxValue = MAX;
    /** 0 = no thumb held, 1 = min thumb, 2 = max thumb. */
    private int dragging = 0;
    private RangeSliderListener listener;

    public DoubleSeekBar(Context context) {
        super(context);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.listener = listener;
    }

    /**
     * Places both thumbs without telling the listener. Values are clamped to 18..99.
     */
    public void setStartingMinMax(int min, int max) {
        // Swapped arguments are put in order before clamping, so (60, 30) gives min 30 and max 60.
        minValue = clamp(Math.min(min, max));
        maxValue = clamp(Math.max(min, max));
        invalidate();
    }

    /**
     * Moves the thumbs back to the full range.
     */
    public void reset() {
        setStartingMinMax(MIN, MAX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps one thumb plus the vertical padding; the width takes whatever the
        // parent offers.
        int h = resolveSize(thumbRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The track is inset by one thumb radius at each end, so a thumb at either end of the
        // range is drawn whole.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float minX = valueToX(minValue);
        float maxX = valueToX(maxValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray_bfbfbf));
        canvas.drawRect(left, cy - lineHeight / 2f, right, cy + lineHeight / 2f, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawRect(minX, cy - lineHeight / 2f, maxX, cy + lineHeight / 2f, paint);
        for (float x : new float[]{minX, maxX}) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius, paint);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
            canvas.drawCircle(x, cy, thumbRadius / 3f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Equal distances (both thumbs on one spot) pick the thumb that can still move
                // the way the finger lies.
                float dMin = Math.abs(x - valueToX(minValue));
                float dMax = Math.abs(x - valueToX(maxValue));
                // For example, with both thumbs at 50, a touch to their left picks the min thumb,
                // which can still go lower. A touch to their right, or exactly on them, picks the
                // max thumb.
                dragging = dMin < dMax || (dMin == dMax && x < valueToX(minValue)) ? 1 : 2;
                if (listener != null) {
                    listener.onTouchDown();
                }
                // The held thumb jumps to the touch point at once, not only on the first move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that began with a down on this view is reported as ended.
                if (dragging != 0 && listener != null) {
                    listener.onTouchUp();
                }
                dragging = 0;
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (dragging == 1) {
            // When the value is unchanged after capping, nothing is sent. So holding still, or
            // pushing against the other thumb, does not repeat callbacks.
            value = Math.min(value, maxValue);
            if (value != minValue) {
                minValue = value;
                if (listener != null) {
                    listener.onMinChanged(value);
                }
            }
        } else if (dragging == 2) {
            value = Math.max(value, minValue);
            if (value != maxValue) {
                maxValue = value;
                if (listener != null) {
                    listener.onMaxChanged(value);
                }
            }
        }
        invalidate();
    }

    private float valueToX(int value) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        // For example, a track from 36 to 364 px (328 wide) puts value 58 at 36 + 328 * 40 / 81,
        // about 198.
        return left + width * (value - MIN) / (float) (MAX - MIN);
    }

    private int xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        // Before layout the track has no width, and returning the minimum avoids dividing by zero.
        if (width <= 0) {
            return MIN;
        }
        // The value is rounded to the nearest whole age and clamped, so a finger past either end
        // pins the thumb there. As the inverse of the example above, x = 198 gives 18 + round(162
        // / 328 * 81) = 58.
        return clamp(MIN + Math.round((x - left) / width * (MAX - MIN)));
    }

    private static int clamp(int value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    public interface RangeSliderListener {
        void onTouchDown();

        void onTouchUp();

        void onMinChanged(int newValue);

        void onMaxChanged(int newValue);
    }
}
