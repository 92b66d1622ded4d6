/*
 * Binds a VerifyResultFragment to its layout. It fills the fragment's fields for the main image,
 * result icon, title, tip, verify button and three error-reason views. Clicks on the verify button
 * go to onVerifyClick with the clicked view, and clicks on the back view go to onBack. unbind
 * clears all eight fields, detaches the two listeners and throws if called again.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class VerifyResultFragment_ViewBinding implements Unbinder {
  private VerifyResultFragment target;

  private View boundVerifyButtonView;

  private View boundBackView;

  public VerifyResultFragment_ViewBinding(final VerifyResultFragment target, View source) {
    this.target = target;

    View view;
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.verify_image, "field 'mainImageView'", ImageView.class);
    target.verifyIcon = Utils.findRequiredViewAsType(source, R.id.verify_icon, "field 'verifyIcon'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.verify_result_title, "field 'titleView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.verify_result_tip, "field 'tipView'", TextView.class);
    // verifyButton is stored as a plain View and is also saved here, because unbind nulls the
    // fragment field before it detaches the listener.
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onVerifyClick'");
    target.verifyButton = view;
    boundVerifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick(p0);
      }
    });
    // The three error-reason views get no listener and no cast, so only a missing ID can make
    // these lookups fail.
    target.verifyErrorReasonView1 = Utils.findRequiredView(source, R.id.verify_err_reason_1, "field 'verifyErrorReasonView1'");
    target.verifyErrorReasonView2 = Utils.findRequiredView(source, R.id.verify_err_reason_2, "field 'verifyErrorReasonView2'");
    target.verifyErrorReasonView3 = Utils.findRequiredView(source, R.id.verify_err_reason_3, "field 'verifyErrorReasonView3'");
    view = Utils.findRequiredView(source, R.id.verify_back, "method 'onBack'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.verifyIcon = null;
    target.titleView = null;
    target.tipView = null;
    target.verifyButton = null;
    target.verifyErrorReasonView1 = null;
    target.verifyErrorReasonView2 = null;
    target.verifyErrorReasonView3 = null;

    boundVerifyButtonView.setOnClickListener(null);
    boundVerifyButtonView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;
  }
}
