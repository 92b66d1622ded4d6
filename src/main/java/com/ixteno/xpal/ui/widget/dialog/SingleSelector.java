/*
 * Shows a non-cancelable bottom sheet with a wheel of strings and reports the chosen zero-based
 * position. The position field is reset by each show and then follows the wheel, so Select reports
 * the last item settled on. Cancel closes without calling the handler or the dismiss listener. A
 * handler must be set before Select is tapped.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.PopmenuSingleSelectorBinding;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnDismissListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.ProfileHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks one value of a profile item from a wheel, like HeightSelector. Select hands the picked
 * position to the handler, then the dismiss listener may chain the next selector.
 */
public class SingleSelector {

    public interface ResultHandler {
        void handle(int position);
    }

    private final DialogPlus selectorDialog;
    private final PopmenuSingleSelectorBinding binding;
    private ResultHandler handler;
    private boolean showAnim = true;
    private int position;

    public SingleSelector(Context context, OnDismissListener dismissListener) {
        selectorDialog = new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.popmenu_single_selector))
                .setGravity(Gravity.BOTTOM)
                .create();
        binding = PopmenuSingleSelectorBinding.bind(selectorDialog.getHolderView());
        binding.tvCancle.setOnClickListener(v -> selectorDialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            // The handler gets the position before the dialog starts closing.
            handler.handle(position);
            // Uses the value from setShowAnim, not the showAnim argument of show.
            selectorDialog.dismiss(showAnim);
            if (dismissListener != null) {
                // Posted so the listener runs after this click returns. Without an out animation,
                // the dialog's own posted dismiss is queued first.
                binding.tvSelect.post(() -> dismissListener.onDismiss(selectorDialog));
            }
        });
    }

    public void setHandler(ResultHandler handler) {
        this.handler = handler;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    /**
     * current is the stored value, the position plus one; 0 (not set) preselects the first item.
     */
    public void show(String title, String[] items, int current, Profile profile, boolean showAnim) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(items));
        // For example, current 3 with 5 items gives position 2, while 0 or 6 falls back to 0.
        position = current > 0 && current <= list.size() ? current - 1 : 0;
        binding.tvTitle.setText(title);
        binding.listPv.setData(list);
        binding.listPv.setSelected(position);
        binding.listPv.setCanScroll(list.size() > 1);
        // With duplicate texts, indexOf maps each one to the first matching position.
        binding.listPv.setOnSelectListener(text -> position = list.indexOf(text));
        binding.tvRatio.setText(ProfileHelper.getFilledProfileItemCount(profile));
        selectorDialog.show(showAnim);
    }
}
