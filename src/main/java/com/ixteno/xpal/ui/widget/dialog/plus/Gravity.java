package com.ixteno.xpal.ui.widget.dialog.plus;

/**
 * Where a DialogPlus holds its content on the screen.
 */
public enum Gravity {
    TOP(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL),
    CENTER(android.view.Gravity.CENTER),
    BOTTOM(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);

    final int value;

    Gravity(int value) {
        this.value = value;
    }
}
