package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows a multi-line text one line at a time: start() splits the current text at
 * its line breaks and scrolls the next line in from below every few seconds, looping.
 */
public class AutoVScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private String[] lines;
    private int index;
    private final Runnable nextLine = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % lines.length;
            showLine();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoVScrollTextView(Context context) {
        super(context);
    }

    public AutoVScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(nextLine);
        if (lines == null) {
            lines = getText().toString().split("\n");
        }
        index = 0;
        showLine();
        if (lines.length > 1) {
            postDelayed(nextLine, INTERVAL);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A new text from outside replaces the lines; start() picks it up again. This also runs
        // from the TextView constructor, before the fields are set.
        lines = null;
        removeCallbacks(nextLine);
        super.setText(text, type);
    }

    private void showLine() {
        // super.setText bypasses the override above, so the lines are kept.
        super.setText(lines[index], BufferType.NORMAL);
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        startAnimation(in);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextLine);
    }
}
