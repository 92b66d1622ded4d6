/*
 * Part of the small HighlightViewLib replacement: the highlight sweep of a view, a slanted band
 * of light crossing it from left to right, over and over while it runs.
 */
package com.flyjingfish.highlightviewlib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class HighlightAnimHolder {
    private static final int COLOR = 0x99FFFFFF;
    private static final long DURATION = 2000;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;
    private float progress = -1;

    HighlightAnimHolder(View view) {
        this.view = view;
    }

    void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        animator.start();
    }

    void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1;
        view.invalidate();
    }

    /** Draws the band where the sweep is now (nothing when stopped). */
    void draw(Canvas canvas) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (progress < 0 || w == 0 || h == 0) {
            return;
        }
        float band = w / 3f;
        float x = -band + progress * (w + 2 * band);
        int clear = COLOR & 0x00FFFFFF;
        LinearGradient gradient = new LinearGradient(x - band / 2, 0, x + band / 2, 0,
                new int[]{clear, COLOR, clear}, null, Shader.TileMode.CLAMP);
        matrix.setRotate(20, x, h / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        canvas.drawRect(0, 0, w, h, paint);
    }
}
