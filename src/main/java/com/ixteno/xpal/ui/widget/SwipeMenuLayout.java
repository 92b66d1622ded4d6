/*
 * Lays out the content child at full width and the visible menu children side by side past its
 * right edge, then reveals them by scrolling the whole group horizontally between 0 and the summed
 * menu width. Interception takes the gesture from the content once it turns horizontal,
 * onTouchEvent drags the scroll, and release snaps it with a 200 ms animator. A static weak
 * reference remembers the last row opened, so a touch on another row closes it.
 */
package com.ixteno.xpal.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * List row that reveals a menu by a swipe to the left. The first child is the row content and
 * fills the width; the other children are the menu buttons, laid out to its right. Released past
 * half the menu width the row stays open, otherwise it closes. Only one row is open at a time, and
 * a tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Weak, so a row that has left the screen can still be collected; it is set when a row
     * animates open.
     */
    private static WeakReference<SwipeMenuLayout> openedRef;

    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu widths, recomputed on every measure; it is the largest scroll
     * offset, and 0 turns swiping off.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Rows are recycled by the list, so this also closes the menu at once.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to the full width, and its height becomes the height of the
            // whole row.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is used exactly; other widths are measured at most the row
            // width. Every button takes the content's height.
            int menuSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit in a row from x 0, so the menu begins at the row's right edge and
            // appears only through scrolling.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with a 300 px menu open on a 1080 px row, scrollX is 300 and the
                // content shows from 0 to 780, so a down at x 500 is intercepted.
                onDown(ev);
                // A tap on the content of an open row only closes it.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return isHorizontalDrag(ev);
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalDrag(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left raises scrollX; clamping to 0..menuWidth keeps the
                    // row from going right of rest or past the last button.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    // Example: with menuWidth 300, a release at scrollX 160 opens to 300, and one
                    // at 140 closes to 0.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                } else if (getScrollX() > 0) {
                    smoothScrollTo(0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDown(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
        SwipeMenuLayout opened = openedRef != null ? openedRef.get() : null;
        if (opened != null && opened != this) {
            opened.smoothScrollTo(0);
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        // The move must pass the touch slop and be more horizontal than vertical, so vertical list
        // scrolling still works.
        if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            lastX = ev.getX();
            // Stops the list from taking the rest of this gesture until up or cancel releases it.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        openedRef = x > 0 ? new WeakReference<>(this) : openedRef;
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }
}
