/*
 * Small replacement for XhsEmoticonsKeyboard's AutoHeightLayout: a RelativeLayout that watches the
 * soft keyboard (from the window's visible frame after each layout) and reports it: OnSoftPop with
 * the keyboard height when it opens, OnSoftClose when it closes, and onSoftKeyboardHeightChanged
 * when a new height is learnt (the height function panels take, so they can replace the keyboard).
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class AutoHeightLayout extends RelativeLayout {
    /** Last keyboard height seen; a usual height until the keyboard first opens. */
    private int mSoftKeyboardHeight;
    private boolean softKeyboardPop;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSoftKeyboardHeight = Math.round(260 * getResources().getDisplayMetrics().density);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkSoftKeyboard);
    }

    private void checkSoftKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        // Less than a fifth of the screen is a navigation bar, not a keyboard.
        boolean pop = covered > screenHeight / 5;
        if (pop == softKeyboardPop && (!pop || covered == mSoftKeyboardHeight)) {
            return;
        }
        softKeyboardPop = pop;
        if (pop) {
            OnSoftPop(covered);
        } else {
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    public void OnSoftPop(int height) {
        if (height != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
