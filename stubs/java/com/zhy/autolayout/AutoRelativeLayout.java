/*
 * Small replacement for AutoLayout's AutoRelativeLayout: a RelativeLayout whose children's sizes
 * given in px are design px, scaled to the screen by AutoLayoutHelper (see there).
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoRelativeLayout extends RelativeLayout {
    private final AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            helper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** RelativeLayout params that also keep the child's design-px sizes. */
    public static class LayoutParams extends RelativeLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private final int[] designPx;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            designPx = AutoLayoutHelper.readDesignPx(attrs);
        }

        @Override
        public int[] getDesignPx() {
            return designPx;
        }
    }
}
