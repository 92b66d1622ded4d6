/*
 * Wraps an inflated EditText and an error TextView as one form field. Styled attributes set the
 * hint and an input mode. The layout listens to its own EditText, so every text change clears the
 * error, swaps the background between the empty and filled drawables, and forwards the text to an
 * optional listener. Query helpers read the current text for validation, most of them trimmed.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.Common;

public class EditTextLayout extends RelativeLayout implements TextWatcher {

    /**
     * Kept after init because onInterceptTouchEvent checks it on every touch.
     */
    private int inputMode;

    public EditTextLayout(Context context) {
        this(context, null, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private EditText mEditText;
    private TextView errorText;
    private OnTextChangeListener changeListener;

    private void init(Context context, AttributeSet attrs) {
        // initView has to run first, because the attribute handling below writes to mEditText.
        initView(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextLayout);
        if (attributes != null) {
            CharSequence hintText = attributes.getText(1);
            if (!Common.empty(hintText))
                mEditText.setHint(hintText);
            // Index 2 is the mode, and the default 0 leaves the inflated input type unchanged.
            inputMode = attributes.getInt(2, 0);
            setInputMode(inputMode);
            attributes.recycle();
        }
        // Applied after inflation, so it replaces any padding from the layout XML and sets
        // horizontal padding to zero.
        mEditText.setPadding(0, Common.dip2px(10), 0, Common.dip2px(10));
        mEditText.addTextChangedListener(this);
    }

    private void setInputMode(int mode) {
        switch (mode) {
            case 0:
                break;
            case 1:
                mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            // Mode 3 makes the field display-only: no keyboard input, no cursor and no focus.
            // Together with onInterceptTouchEvent, touches go to this layout instead of the
            // EditText.
            case 3:
                mEditText.setInputType(InputType.TYPE_NULL);
                mEditText.setCursorVisible(false);
                mEditText.setFocusable(false);
                requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_text, this, true);
        mEditText = (EditText) findViewById(R.id.edit_text_layout_input);
        errorText = (TextView) findViewById(R.id.edit_text_layout_error);
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        this.changeListener = listener;
    }

    public void setText(String text) {
        mEditText.setText(text);
        setInputBackground();
    }

    public void setText(int textRes) {
        mEditText.setText(textRes);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setErrorText(int errorRes) {
        // Unlike the String overload, this one also moves focus to the field.
        mEditText.requestFocus();
        errorText.setText(errorRes);
    }

    public void clearErrorInfo() {
        errorText.setText("");
    }

    public boolean isEmpty() {
        // Unlike getText, this checks the untrimmed text.
        return Common.empty(mEditText.getText().toString());
    }

    public boolean hasBlank() {
        // Only inner spaces count, because the ends are trimmed first: " ab " gives false and "a
        // b" gives true. Tabs are not counted.
        return mEditText.getText().toString().trim().contains(" ");
    }

    public boolean isValidEmail() {
        return Common.isEmail(mEditText.getText().toString().trim());
    }

    public int getLength() {
        // Counts the untrimmed text, so " ab " gives 4 while getText returns "ab".
        return mEditText.getText().toString().length();
    }

    public String getText() {
        return mEditText.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void setInputBackground() {
        mEditText.setBackgroundResource(Common.empty(mEditText.getText().toString()) ? R.drawable.text_input_bg_selector : R.drawable.text_input_word_bg_selector);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for programmatic setText calls as well as for typing, so setting text also clears
        // any shown error.
        clearErrorInfo();
        setInputBackground();

        if (changeListener != null && s != null) {
            changeListener.onTextChange(s.toString());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only mode 3 takes touches away from the child EditText.
        return inputMode == 3;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
