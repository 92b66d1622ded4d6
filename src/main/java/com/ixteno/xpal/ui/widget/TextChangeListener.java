package com.ixteno.xpal.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for callers that only care about the text after each change.
 */
public abstract class TextChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        textChanged(s);
    }

    public abstract void textChanged(Editable s);
}
