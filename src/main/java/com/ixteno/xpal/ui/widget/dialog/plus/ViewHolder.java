package com.ixteno.xpal.ui.widget.dialog.plus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The content of a DialogPlus, given as a layout resource and inflated when the dialog is built.
 */
public class ViewHolder {
    private final int layoutRes;

    public ViewHolder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutRes, parent, false);
    }
}
