package com.ixteno.xpal.ui.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a grip bar: dragging it down moves the target view along with the finger.
 * Released more than maxDistance below the press point, onClose runs; otherwise the target springs
 * back.
 */
public class DragTouchListener implements View.OnTouchListener {
    private final int maxDistance;
    private final View target;
    private final Runnable onClose;
    private float startY;
    private float lastY;

    public DragTouchListener(int maxDistance, View target, Runnable onClose) {
        this.maxDistance = maxDistance;
        this.target = target;
        this.onClose = onClose;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                lastY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                // Only downward drags move the target.
                target.setTranslationY(Math.max(0, lastY - startY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (lastY - startY > maxDistance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onClose.run();
                } else {
                    target.animate().translationY(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
