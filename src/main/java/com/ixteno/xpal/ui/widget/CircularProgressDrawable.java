/*
 * Draws a rotating 270-degree arc. A repeating ValueAnimator sweeps a rotation angle from 0 to
 * 360, and each update stores the angle and invalidates. draw then paints the arc offset by that
 * angle. onBoundsChange fits the arc into the largest square centred in the bounds.
 */
package com.ixteno.xpal.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading spinner: an arc of the given colour and stroke width turning inside the bounds, one
 * turn per second, from start() until stop().
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float rotation = 0f;

    public CircularProgressDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // A view that dropped this drawable clears the callback; the spinner then stops.
            if (getCallback() == null) {
                animator.cancel();
                return;
            }
            rotation = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the stroke lies outside the path, so the square is inset by that half. For example,
        // 100x60 bounds with a stroke of 6 give a 54-pixel square centred in the bounds, which
        // keeps the stroke inside the 60-pixel side.
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(bounds.width(), bounds.height()) - 2 * inset;
        arcBounds.set(bounds.centerX() - size / 2, bounds.centerY() - size / 2,
                bounds.centerX() + size / 2, bounds.centerY() + size / 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Canvas angles start at three o'clock, so subtracting 90 starts the arc at twelve o'clock
        // when rotation is 0. The missing 90 degrees form the gap.
        canvas.drawArc(arcBounds, rotation - 90, 270, false, paint);
    }

    @Override
    public void start() {
        // The guard stops a second start from restarting the turn at 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the arc covers only part of the bounds and the paint may carry
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
