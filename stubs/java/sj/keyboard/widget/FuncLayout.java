/*
 * Small replacement for XhsEmoticonsKeyboard's FuncLayout as ChatKeyboard uses it: the vertical
 * container of the function panels that take the soft keyboard's place, and the listener through
 * which the keyboard owner reports the panel area opening (OnFuncPop) and closing (OnFuncClose).
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FuncLayout extends LinearLayout {

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
