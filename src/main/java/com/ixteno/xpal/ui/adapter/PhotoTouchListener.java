/*
 * Runs one touch gesture at a time toward one of three outcomes. DOWN schedules startDrag after
 * the long-press timeout. A MOVE beyond touchSlop before then cancels it; after it, the view
 * follows the finger. UP or CANCEL either ends the drag and asks the DragListener, or turns an
 * unmoved UP into a click. All state is reset on DOWN, so one instance can serve several views,
 * one gesture at a time.
 */
package com.ixteno.xpal.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a photo be picked up by a long press and dragged over the others. A tap still counts as a
 * click; a move before the long press leaves the gesture to the scrolling parent.
 */
public class PhotoTouchListener implements View.OnTouchListener {
    private final int touchSlop;
    private DragListener dragListener;
    private View touchedView;
    private boolean dragging;
    private boolean moved;
    private float downRawX;
    private float downRawY;
    private float orgX;
    private float orgY;
    /**
     * Runs from the view's queue after the long-press timeout unless a move or lift removed it
     * first. The orgX and orgY saved here are both the drag origin and the slide-back target.
     */
    private final Runnable startDrag = () -> {
        dragging = true;
        orgX = touchedView.getX();
        orgY = touchedView.getY();
        // Raised rather than re-ordered: re-ordering the children of a grid would re-lay it out.
        touchedView.setTranslationZ(10f);
        touchedView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
        if (dragListener != null) {
            dragListener.onDragStart(touchedView);
        }
    };

    public PhotoTouchListener(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedView = v;
                dragging = false;
                moved = false;
                // Raw screen coordinates are used because the dragged view moves under the finger,
                // and view-relative ones would move with it.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                v.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (dragging) {
                    // The view is placed at the saved origin plus the finger's offset: orgX 100
                    // and a 35 px move put it at 135.
                    v.setX(orgX + dx);
                    v.setY(orgY + dy);
                } else if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    v.removeCallbacks(startDrag);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(startDrag);
                if (dragging) {
                    dragging = false;
                    v.setTranslationZ(0f);
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    // With no listener the drop is never taken, so the view slides back.
                    boolean taken = dragListener != null
                            && dragListener.onDragDone(v, event.getRawX(), event.getRawY(), orgX, orgY);
                    if (!taken) {
                        v.animate().x(orgX).y(orgY).setDuration(200).start();
                    }
                } else if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
