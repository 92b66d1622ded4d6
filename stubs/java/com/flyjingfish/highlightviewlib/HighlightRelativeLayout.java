/*
 * Small replacement for HighlightViewLib's HighlightRelativeLayout: a RelativeLayout with a
 * highlight sweep drawn over its children. The app never starts the sweep from code (the library
 * starts it from the layout), so it runs while the view is attached to a window.
 */
package com.flyjingfish.highlightviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HighlightRelativeLayout extends RelativeLayout implements AnimHolder {
    private final HighlightAnimHolder highlightAnimHolder = new HighlightAnimHolder(this);

    public HighlightRelativeLayout(Context context) {
        super(context);
    }

    public HighlightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        highlightAnimHolder.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        highlightAnimHolder.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        highlightAnimHolder.draw(canvas);
    }

    @Override
    public HighlightAnimHolder getHighlightAnimHolder() {
        return highlightAnimHolder;
    }
}
