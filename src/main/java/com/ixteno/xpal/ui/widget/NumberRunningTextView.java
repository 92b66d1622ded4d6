/*
 * Animates a numeric string from 0 to its value over 1.5 seconds on a decelerating curve, writing
 * each frame's integer as the text; any other string is set at once. The single animator field is
 * cancelled by every new setContent and on detach, so an older count cannot overwrite newer text.
 */
package com.ixteno.xpal.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts up from 0 to a whole number. Text that is not a whole number is shown as
 * it is.
 */
public class NumberRunningTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        if (animator != null) {
            animator.cancel();
        }
        int target;
        try {
            // Surrounding spaces are trimmed, so " 42 " counts to 42; a negative value counts down
            // from 0.
            target = Integer.parseInt(content.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(content);
            return;
        }
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
