/*
 * Builds one centred DialogPlus from the dialog_new_reg_payment layout in the constructor, and
 * show only displays it. Every view with an id in that layout reports its clicks to the lambda.
 * The payment button closes the dialog and opens the VIP upgrade; the close button only closes it;
 * other ids do nothing.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;

/**
 * Shown once to a newly registered man on the card screen: the VIP benefits and a way to the VIP
 * purchase page.
 */
public class RookieIntroDialog {

    private final DialogPlus mDialog;

    public RookieIntroDialog(Activity activity) {
        // Not cancelable, so the back key and taps on the dimmed background do nothing, and the
        // two buttons are the only way out.
        mDialog = new DialogPlus.Builder(activity)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_new_reg_payment))
                .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.payment_button) {
                        dialog.dismiss();
                        // The activity must be a BaseActivity or this cast throws. The upgrade
                        // starts at once, while the fade_out animation is still closing the
                        // dialog.
                        BusiLogic.upgradeVip((BaseActivity) activity, 0);
                    } else if (view.getId() == R.id.close_button) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
