/*
 * Shows a bottom-sheet picker for a height in feet and inches and reports the pair through a
 * ResultHandler. show fills the wheels, preselects the given values and installs listeners that
 * keep the foot and inch fields in step with the wheels. The select button passes those fields to
 * the handler, closes the dialog and then notifies the dismiss listener. setHandler must be called
 * before select is tapped, because the handler is used without a null check.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.ui.widget.PickerView;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnDismissListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.ProfileHelper;

import java.util.ArrayList;

/**
 * 说明：身高选择器
 * 
 */
public class HeightSelector {

	public interface ResultHandler {
		void handle(int foot, int inch);
	}

	public interface DismissHandler {
		void onDismiss();
	}

	private PickerView foot_pv;
	private PickerView inch_pv;
	private View tv_cancel;
	private TextView tv_select;
	private boolean showAnim=true;
	private Context context;
	private ResultHandler handler;
	private DialogPlus selectorDialog;
	private OnDismissListener dismissListener;
	private TextView ratioView;

	/**
	 * Current selection: show sets it, the wheel listeners update it, and the select button reads
	 * it.
	 */
	private int foot, inch;
	private ArrayList<String> footList;
	private ArrayList<String> inchList;


	public HeightSelector(Context context, OnDismissListener dismissListener) {
		this.context = context;
		this.dismissListener = dismissListener;

		initDialog();
		initView();
	}
	public void setShowAnim(boolean showAnim) {
		this.showAnim = showAnim;
	}
	public void setHandler(ResultHandler handler) {
		this.handler = handler;
	}

	private void initDialog() {
		if (selectorDialog == null) {
			selectorDialog = new DialogPlus.Builder(context)
					.setCancelable(false)
					.setContentHolder(new ViewHolder(R.layout.popmenu_height_selector))
					.setGravity(Gravity.BOTTOM)
					.create();
		}
	}

	private void initView() {
		foot_pv = (PickerView) selectorDialog.getHolderView().findViewById(R.id.foot_pv);
		inch_pv = (PickerView) selectorDialog.getHolderView().findViewById(R.id.inch_pv);
		tv_cancel = selectorDialog.getHolderView().findViewById(R.id.tv_cancle);
		tv_select = (TextView) selectorDialog.getHolderView().findViewById(R.id.tv_select);
		ratioView = (TextView) selectorDialog.getHolderView().findViewById(R.id.tv_ratio);

		tv_cancel.setOnClickListener((view) -> selectorDialog.dismiss());
		tv_select.setOnClickListener((view) -> {
			handler.handle(foot, inch);
			selectorDialog.dismiss(showAnim);
			if (dismissListener != null) {
				// The dismiss listener is posted, so it runs after the current click handling has
				// finished and the dismiss has started.
				tv_select.post(() -> dismissListener.onDismiss(selectorDialog));
			}
		});
	}

	/**
	 * 
	 * @param foot 0时 为5
	 * @param inch 0时 为5
	 */
	public void show(int foot, int inch , Profile profile, boolean showAnim) {
		initArrayList();

		// Zero becomes 5, so show(0, 0, ...) preselects 5' and 5".
		this.foot = foot == 0 ? 5 : foot;
		foot_pv.setData(footList);
		foot_pv.setCanScroll(true);
		// Labels carry a unit mark, so 5 is looked up as "5'". A value with no label, such as 7,
		// leaves the wheel's own selection in place while the field keeps 7.
		int position = footList.indexOf(this.foot + "'");
		if (position >= 0) {
			foot_pv.setSelected(position);
		}
		// Reads only the first character, so "6'" gives 6. This works because every foot label has
		// a single digit.
		foot_pv.setOnSelectListener( selectedFoot -> this.foot = Integer.valueOf(selectedFoot.substring(0, 1)) );

		this.inch = inch == 0 ? 5 : inch;
		inch_pv.setData(inchList);
		inch_pv.setCanScroll(true);
		position = inchList.indexOf(this.inch + "\"");
		if (position >= 0) {
			inch_pv.setSelected(position);
		}
		// Drops the trailing inch mark, so the label 11" gives 11.
		inch_pv.setOnSelectListener( selectedInch -> this.inch = Integer.valueOf(selectedInch.substring(0, selectedInch.length() - 1)) );

		ratioView.setText(ProfileHelper.getFilledProfileItemCount(profile));

		selectorDialog.show(showAnim);
	}

	private void initArrayList() {
		if (footList == null || footList.size() == 0) {
			footList = new ArrayList<String>();
			// The labels are built once and then reused: 4' to 6' for feet and 1" to 11" for
			// inches.
			for (int i = 4; i <= 6; i++) {
				footList.add(i + "'");
			}
		}

		if (inchList == null || inchList.size() == 0) {
			inchList = new ArrayList<String>();
			for (int i = 1; i < 12; i++) {
				inchList.add(i + "\"");
			}
		}
	}
}
