/*
 * Horizontal progress bar that fills itself over time. startTimer resets the fraction to 0 and
 * posts a tick every interval milliseconds on the view's own message queue. Each tick adds
 * interval / base, and at 1 the listener's onDone is called. setProgress can set the fraction
 * directly, and draw paints a full-width background strip with the filled part over it, both
 * barHeight tall and centred vertically.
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

public class TimerProgressBar extends View {
    private int width;
    private int height;
    private float barHeight;
    private int mColor;
    private float mProgress;
    /**
     * Defaults are one-minute ticks over one hour, used if resume is called before startTimer.
     */
    private int timerInterval = 60000;
    private int timerBase = 60 * 60 * 1000;
    private Paint mPaint;
    private TimerTask timerTask = new TimerTask();
    private TimerListener mListener;
    private Paint mBackgroundPaint;
    private int mBackgroundColor;

    public interface TimerListener {
        void onDone();
    }

    public TimerProgressBar(Context context) {
        this(context, null);
    }

    public TimerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values are read by index in the styleable: 0 is the bar height, 1 the background color
        // and 2 the fill color.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TimerProgressBar, defStyle, 0);
        barHeight = array.getDimension(0, getResources().getDimension(R.dimen.progressbar_default_height));
        mColor = array.getColor(2, getResources().getColor(R.color.main_color));
        mBackgroundColor = array.getColor(1, getResources().getColor(R.color.gray_bfbfbf));
        array.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(barHeight);
        mPaint.setColor(mColor);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setStrokeWidth(barHeight);
        mBackgroundPaint.setColor(mBackgroundColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawRect(new RectF(0, (height - barHeight) / 2, width, (height + barHeight) / 2), mBackgroundPaint);
        // mProgress is a fraction of the width, so 0.25 on a 400 px view fills 100 px.
        canvas.drawRect(new RectF(0, (height - barHeight) / 2, mProgress * width, (height + barHeight) / 2), mPaint);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void startTimer(int base, int interval, TimerListener listener) {
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        stopTimer();
        timerBase = base;
        timerInterval = interval;
        mListener = listener;
        mProgress = 0;
        invalidate();
        postDelayed(timerTask, interval);
    }

    public void stopTimer() {
        removeCallbacks(timerTask);
    }

    public void pause() {
        removeCallbacks(timerTask);
    }

    public void resume() {
        // Continues from the current progress. The next tick comes a full interval later, however
        // much of an interval had passed before pause.
        postDelayed(timerTask, timerInterval);
    }

    private class TimerTask implements Runnable {
        @Override
        public void run() {
            // With base 3600000 and interval 60000, each tick adds 1/60, so the bar fills after
            // about 60 ticks, an hour.
            mProgress = mProgress + timerInterval * 1.0f / timerBase;
            // The clamp keeps rounding in the float sum from taking the bar past full, and it
            // makes the last tick land exactly on 1, which ends the chain.
            mProgress = Math.min(mProgress, 1f);
            invalidate();
            if (mProgress < 1f) {
                postDelayed(this, timerInterval);
            } else if (mListener != null) {
                mListener.onDone();
            }
        }
    }
}
