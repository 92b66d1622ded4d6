/*
 * Passes the base layout's soft keyboard open and close callbacks on to one optional listener,
 * after the superclass has handled each one.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.AutoHeightLayout;

public class AutoHeightEventLayout extends AutoHeightLayout {
	
	private OnSoftPopListener listener;
	
	@Override
	public void OnSoftClose() {
		super.OnSoftClose();
        if (listener != null)
			listener.onSoftClose();
	}
	
	@Override
	public void OnSoftPop(int height) {
		super.OnSoftPop(height);
        if (listener != null)
			listener.onSoftPop(height);
	}
	
	public AutoHeightEventLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * This is left empty, so height changes reach no listener; callers get the height only through
	 * onSoftPop.
	 */
	@Override
	public void onSoftKeyboardHeightChanged(int height) {
		
	}
	
	public void setListener(OnSoftPopListener listener) {
		this.listener = listener;
	}
	
	public interface OnSoftPopListener {
		void onSoftClose();
		void onSoftPop(int height);
	}
}
