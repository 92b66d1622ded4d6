/*
 * Draws a progress ring made of a full background circle and a foreground arc that sweeps progress
 * × 3.6 degrees from a styled start angle. Two Runnables posted on the view drive it. The
 * countdown drains the ring one lap at a time and refills it while laps remain; the record timer
 * fills the ring once and then notifies a listener. Both tasks share mProgress, timerInterval and
 * timerBase, and each start method removes its own pending task before posting again.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixteno.xpal.R;

public class CircularProgressTimerView extends View {
    /**
     * Inset bounds for both arcs, recomputed on every size change.
     */
    private final RectF fBounds = new RectF();
    /**
     * The interval is milliseconds between ticks, the base is milliseconds in one full lap, and
     * the count is the full laps left after the current one.
     */
    private int timerInterval = 60000;
    private int timerBase = 3600000; // 1 hour
    private int timerCount = 1;
    private TimerListener mListener;
    private CountDownTask mTask = new CountDownTask();
    private RecordTimerTask recordTimerTask = new RecordTimerTask();

    private float mStartAngle;
    private float mEndAngle;
    private float mProgress;
    private float mBorderWidth;
    private int mColor;
    private int mBackgroundColor;
    private Paint mPaint;
    private Paint mBackgroundPaint;

    public CircularProgressTimerView(final Context context) {
        this(context, null);
    }

    public CircularProgressTimerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressTimerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyle, 0);

        // Attribute indexes: 2 is border width, 4 is start angle, 1 is arc colour and 0 is
        // background colour.
        mBorderWidth = attributes.getDimension(2, getResources().getDimension(R.dimen.circular_default_border_width));
        mStartAngle = attributes.getInt(4, getResources().getInteger(R.integer.circular_default_startAngle));

        mColor = attributes.getColor(1, getResources().getColor(R.color.main_color));
        mBackgroundColor = attributes.getColor(0, getResources().getColor(R.color.gray_border));

        attributes.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(mColor);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackgroundPaint.setStrokeWidth(mBorderWidth);
        mBackgroundPaint.setColor(mBackgroundColor);

        mEndAngle = mStartAngle;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds are inset by half the stroke plus half a pixel so the stroke stays inside the
        // view; with a 10px stroke on a 200×200 view they span 5.5 to 194.5.
        fBounds.left = mBorderWidth / 2f + .5f;
        fBounds.right = w - mBorderWidth / 2f - .5f;
        fBounds.top = mBorderWidth / 2f + .5f;
        fBounds.bottom = h - mBorderWidth / 2f - .5f;
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        canvas.drawArc(fBounds, 0, 360, false, mBackgroundPaint);
        // mEndAngle is passed as the sweep, not as an end position, so 0 draws no arc and 360
        // draws a full ring.
        canvas.drawArc(fBounds, mStartAngle, mEndAngle, false, mPaint);
    }

    public void setProgress(final int progress) {
        mProgress = progress;
        // For example, progress 50 gives a 180 degree sweep, and the int cast drops any fraction.
        mEndAngle = (int) (progress * 3.6);
        invalidate();
    }

    public void setBorderColor(final int color) {
        mColor = color;
        mPaint.setColor(color);
    }

    public void startTimer(long duration) {
        stopTimer();
        // With the default base, a duration of 5400000 gives timerCount 1 and mProgress 1800000 *
        // 100 / 3600000 = 50: a half ring, then one more full lap.
        timerCount = (int) (duration / timerBase);
        mProgress = (int) ((duration % timerBase) * 100 / timerBase);
        renderProgress();
        postDelayed(mTask, timerInterval);
    }
    public void stopTimer() {
        removeCallbacks(mTask);
    }

    public void startRecordTimer(int timerBase, int timerInterval, TimerListener listener) {
        stopRecordTimer();

        // These fields are shared with CountDownTask, so a later startTimer ticks with the record
        // timer's base and interval.
        this.timerBase = timerBase;
        this.timerInterval = timerInterval;
        mListener = listener;

        mProgress = 0;
        renderProgress();
        postDelayed(recordTimerTask, timerInterval);
    }

    public void stopRecordTimer() {
        removeCallbacks(recordTimerTask);
    }

    private void renderProgress() {
        mEndAngle = (mProgress * 3.6f);
        invalidate();
    }

    private class CountDownTask implements Runnable {

        @Override
        public void run() {
            // The step keeps its fraction. With defaults, 60000*100/3600000 = 1.67, so a lap
            // takes about 60 ticks.
            mProgress -= (timerInterval * 100.0f / timerBase);
            // The clamp lets the ring land exactly on 0, which the lap check below compares for.
            mProgress = Math.max(mProgress, 0);
            renderProgress();

            // When a lap drains and laps remain, one lap is used up and progress refills to 100.
            // The refill shows only on the next tick, because rendering already happened above.
            if (mProgress == 0 && timerCount > 0) {
                --timerCount;
                mProgress = 100;
            }

            // The task stops once the ring is empty and no laps remain; otherwise it posts itself
            // again. With count 1 and progress 50, it runs about 30 ticks, refills, runs about 60
            // more, and then stops.
            if (mProgress <= 0 && timerCount <= 0) {
                return;
            } else
                postDelayed(mTask, timerInterval);
        }
    }

    private class RecordTimerTask implements Runnable {

        @Override
        public void run() {
            // With base 60000 and interval 1000, each tick adds 1.67. The min clamp makes progress
            // reach exactly 100 after 60 ticks, and onDone then fires once.
            mProgress += (timerInterval * 100.0f / timerBase);
            mProgress = Math.min(mProgress, 100);
            renderProgress();
            if (mProgress < 100)
                postDelayed(recordTimerTask, timerInterval);
            else {
                if (mListener != null)
                    mListener.onDone();
            }
        }
    }


    public interface TimerListener {
        void onDone();
    }
}
