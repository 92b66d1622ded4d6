/*
 * Wraps the inflated voice layout and drives it from a touch listener on its button. A down
 * enlarges the button, sets the top text to 0:00 and calls onRecordStart; an up or cancel shrinks
 * it, restores the saved hint and calls onRecordEnd. The recording flag gates both the end
 * callback and updateRecordProgress, so the caller's timer updates are shown only while the button
 * is held.
 */
package com.ixteno.xpal.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixteno.xpal.databinding.LayoutFuncVoiceRecordBinding;

import java.util.Locale;

/**
 * Voice panel of the chat keyboard: hold the button to record, release to send. While recording
 * the text above the button shows the elapsed time; afterwards it shows its hint again.
 */
public class VoiceRecordFuncView extends RelativeLayout {
    private final LayoutFuncVoiceRecordBinding binding;
    /**
     * The layout's initial text, captured once in the constructor and written back after each
     * recording.
     */
    private final CharSequence hint;
    private boolean recording = false;
    private RecordListener recordListener;

    public VoiceRecordFuncView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public VoiceRecordFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFuncVoiceRecordBinding.inflate(LayoutInflater.from(context), this, true);
        hint = binding.funcVoiceTopText.getText();
        binding.funcVoiceBtn.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Must be set before updateRecordProgress, which ignores calls while the flag
                    // is false.
                    recording = true;
                    v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
                    updateRecordProgress(0);
                    if (recordListener != null) {
                        recordListener.onRecordStart();
                    }
                    // Returning true claims the gesture, so the later up or cancel reaches this
                    // listener.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The flag makes the end callback fire at most once for each started
                    // recording.
                    if (recording) {
                        recording = false;
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        binding.funcVoiceTopText.setText(hint);
                        if (recordListener != null) {
                            recordListener.onRecordEnd();
                        }
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Shows the recorded time (ms) while the button is held.
     */
    public void updateRecordProgress(long timeMs) {
        if (recording) {
            // Example: 75500 ms gives 75 s, shown as 1:15; the fraction of a second is dropped.
            long seconds = timeMs / 1000;
            binding.funcVoiceTopText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        }
    }

    public interface RecordListener {
        void onRecordStart();

        void onRecordEnd();
    }
}
