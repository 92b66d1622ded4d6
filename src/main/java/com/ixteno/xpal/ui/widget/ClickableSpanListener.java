package com.ixteno.xpal.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * ClickableSpan that hands the tap to a listener. It leaves the text style alone: callers add
 * their own colour and underline spans over the same range.
 */
public class ClickableSpanListener extends ClickableSpan {
    private final View.OnClickListener listener;

    public ClickableSpanListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
