/*
 * Wraps a caller's layout in a bottom-sheet dialog that can be closed by dragging its bar
 * downward. create inflates the given layout into the sheet's content container and has the dialog
 * apply the caller's click listener to the new views. A touch listener on the drag bar moves the
 * sheet with the finger, then either dismisses it or slides it back on release. startY and y carry
 * state between the touch events of one gesture.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.Common;

public class DraggableDialog {
    private DialogPlus mDialog;
    private final OnClickListener mListener;
    private final int innerLayoutRes;
    private final Context mContext;
    private float startY;
    private float y;
    /**
     * Dismiss threshold in pixels, converted from 100dp once when the class loads.
     */
    private static final int MAX_DISTANCE = Common.dip2px(100);

    public DraggableDialog(Context context, int layout, OnClickListener listener) {
        this.mContext = context;
        this.innerLayoutRes = layout;
        this.mListener = listener;
        create();
    }

    private void create() {
        mDialog = new DialogPlus.Builder(mContext)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_draggable_main))
                .setOnClickListener(mListener)
                .setGravity(Gravity.BOTTOM)
                .setInAnimation(R.anim.slide_in_bottom)
                .setOutAnimation(R.anim.slide_out_bottom)
                .create();
        View layout = LayoutInflater.from(mContext).inflate(innerLayoutRes, null);
        RelativeLayout container = (RelativeLayout) mDialog.getHolderView().findViewById(R.id.dialog_drop_content);
        container.addView(layout);
        // The inner layout is added only after create(), so its views are handed to the dialog's
        // click wiring here.
        mDialog.assignClickListenerRecursively(layout);

        initDropDown(mDialog.getHolderView().findViewById(R.id.dialog_drop_bar));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    public DialogPlus getDialog(){
        return mDialog;
    }

    private void initDropDown(View view){
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getRawY();
                    y = startY;
                    break;
                case MotionEvent.ACTION_UP:
                    // y is the last MOVE position, or the press point if the finger did not move.
                    // A release more than 100dp below the press point dismisses the sheet, and
                    // anything shorter springs back over 200 ms.
                    if(y - startY > MAX_DISTANCE){
                        dismiss();
                    } else {
                        mDialog.getHolderView().animate().translationY(0).setDuration(200).start();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture always springs back, whatever the drag distance.
                    mDialog.getHolderView().animate().translationY(0).setDuration(200).start();
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = event.getRawY();
                    if (y > startY) {
                        // Only downward drags move the sheet, at 90% of the finger's travel, so a
                        // 200px drag shifts it 180px.
                        mDialog.getHolderView().setTranslationY((int) ((y - startY) * 0.9));
                    }
                    break;
            }
            // Returning true consumes every event, so the bar keeps receiving the MOVE and UP
            // events that follow a DOWN.
            return true;
        });
    }
}
