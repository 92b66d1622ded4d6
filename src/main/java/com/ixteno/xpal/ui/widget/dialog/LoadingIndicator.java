package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ixteno.xpal.R;

/**
 * The spinner shown while a request runs. It cannot be cancelled, and it ignores show and dismiss
 * once its activity is going away.
 */
public class LoadingIndicator extends Dialog {

    private final Activity activity;

    public LoadingIndicator(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        activity = context instanceof Activity ? (Activity) context : null;
        setContentView(R.layout.loading_circular_progress);
        setCancelable(false);
    }

    @Override
    public void show() {
        if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing() && (activity == null || !activity.isDestroyed())) {
            super.dismiss();
        }
    }
}
