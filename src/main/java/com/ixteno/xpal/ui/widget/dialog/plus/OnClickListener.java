package com.ixteno.xpal.ui.widget.dialog.plus;

import android.view.View;

/**
 * Receives clicks on the views with an id inside a DialogPlus content.
 */
public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
