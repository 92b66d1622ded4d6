/*
 * Part of the small Curtain replacement: the guide itself, a full-screen dialog that dims the
 * screen except for holes over the highlighted views, with the guide's layout on top.
 */
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

public class GuideDialogFragment extends DialogFragment implements IGuide {
    private Curtain curtain;
    private View topView;

    void setCurtain(Curtain curtain) {
        this.curtain = curtain;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (curtain == null) {
            // Recreated by the system without its description: nothing to show.
            dismissAllowingStateLoss();
            return dialog;
        }
        FrameLayout root = new FrameLayout(requireActivity());
        root.addView(new Overlay(requireActivity(), curtain));
        if (curtain.topLayoutRes != 0) {
            topView = LayoutInflater.from(requireActivity()).inflate(curtain.topLayoutRes, root, false);
            root.addView(topView);
            for (int i = 0; i < curtain.topViewClickListeners.size(); i++) {
                View view = topView.findViewById(curtain.topViewClickListeners.keyAt(i));
                Curtain.OnViewInTopClickListener listener = curtain.topViewClickListeners.valueAt(i);
                if (view != null) {
                    view.setOnClickListener(v -> listener.onClick(v, this));
                }
            }
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    public View findViewByIdInTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    @Override
    public void dismissGuide() {
        dismissAllowingStateLoss();
    }

    /** The dimmed screen with a hole, in its shape, over each highlighted view. */
    private static final class Overlay extends View {
        private final Curtain curtain;
        private final Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context, Curtain curtain) {
            super(context);
            this.curtain = curtain;
            hole.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xAA000000);
            int[] self = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(self);
            for (Map.Entry<View, Curtain.Hollow> entry : curtain.hollows.entrySet()) {
                View view = entry.getKey();
                Curtain.Hollow hollow = entry.getValue();
                if (hollow.shape == null) {
                    continue;
                }
                view.getLocationOnScreen(at);
                float left = at[0] - self[0] + hollow.offsetX;
                float top = at[1] - self[1] + hollow.offsetY;
                hollow.shape.drawShape(canvas, hole, new RectF(left, top, left + view.getWidth(), top + view.getHeight()));
            }
            canvas.restoreToCount(layer);
        }
    }
}
