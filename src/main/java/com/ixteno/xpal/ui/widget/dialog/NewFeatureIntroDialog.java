/*
 * The constructor inflates each layout in PAGES into a view, gives the views to a
 * SimplePagerAdapter and links the indicator to the pager. The next button reads the pager's
 * current item to decide whether to move forward or dismiss the dialog.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.DialogNewFeatureIntroBinding;
import com.ixteno.xpal.ui.widget.SimplePagerAdapter;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the new features (hot, filter, map). Next moves to the following page and closes
 * the dialog on the last one.
 */
public class NewFeatureIntroDialog {

    /**
     * Sets the page order; a layout added here becomes a page, and next still closes the dialog
     * after the last one.
     */
    private static final int[] PAGES = {R.layout.layout_new_feature_hot, R.layout.layout_new_feature_filter,
            R.layout.layout_new_feature_map};

    private final DialogPlus mDialog;

    public NewFeatureIntroDialog(Context context) {
        mDialog = new DialogPlus.Builder(context)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_new_feature_intro))
                .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();
        DialogNewFeatureIntroBinding binding = DialogNewFeatureIntroBinding.bind(mDialog.getHolderView());
        List<View> pages = new ArrayList<>();
        for (int page : PAGES) {
            // Inflated with the pager as parent only for layout params; attachToRoot false leaves
            // each page unattached.
            pages.add(LayoutInflater.from(context).inflate(page, binding.introPager, false));
        }
        binding.introPager.setAdapter(new SimplePagerAdapter(pages));
        binding.introIndicator.setViewPager(binding.introPager);
        binding.nextBtn.setOnClickListener(v -> {
            // On the last page, index 2, next becomes 3, which equals the page count, so the
            // dialog is dismissed.
            int next = binding.introPager.getCurrentItem() + 1;
            if (next < pages.size()) {
                binding.introPager.setCurrentItem(next, true);
            } else {
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
