/*
 * Callback that receives the DialogPlus that has just closed.
 */
package com.ixteno.xpal.ui.widget.dialog.plus;

public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
