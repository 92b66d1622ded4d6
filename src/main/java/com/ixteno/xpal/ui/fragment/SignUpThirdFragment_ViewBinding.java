/*
 * Binds a SignUpThirdFragment to its layout: it stores the selector, next button and next icon in
 * the fragment's fields, and it forwards clicks on the next and back buttons to the fragment,
 * passing the clicked view. unbind clears those fields, detaches both click listeners and throws
 * if called a second time.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.GridSelector;

public class SignUpThirdFragment_ViewBinding implements Unbinder {
  private SignUpThirdFragment target;

  private View boundNextButtonView;

  private View boundBackButtonView;

  public SignUpThirdFragment_ViewBinding(final SignUpThirdFragment target, View source) {
    this.target = target;

    View view;
    // sexualOrientationSelector is cast to GridSelector, so any other view type under that ID
    // fails here with IllegalStateException.
    target.sexualOrientationSelector = Utils.findRequiredViewAsType(source, R.id.sign_up_3_selector, "field 'sexualOrientationSelector'", GridSelector.class);
    view = Utils.findRequiredView(source, R.id.sign_up_3_next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = view;
    boundNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick(p0);
      }
    });
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.sign_up_3_next_icon, "field 'nextIcon'", ImageView.class);
    // The back button is kept only in boundBackButtonView, because the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.sign_up_3_back_button, "method 'onBackClick'");
    boundBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexualOrientationSelector = null;
    target.nextButton = null;
    target.nextIcon = null;

    boundNextButtonView.setOnClickListener(null);
    boundNextButtonView = null;
    boundBackButtonView.setOnClickListener(null);
    boundBackButtonView = null;
  }
}
