/*
 * Binds a VerifyErrorFragment. It stores the photo view in the fragment and sends clicks on both
 * the back and retake views to onBack, passing the clicked view, which is the only thing that lets
 * the handler tell them apart. unbind clears the field, detaches both listeners and throws if run
 * twice.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class VerifyErrorFragment_ViewBinding implements Unbinder {
  private VerifyErrorFragment target;

  private View boundBackView;

  private View boundRetakeView;

  public VerifyErrorFragment_ViewBinding(final VerifyErrorFragment target, View source) {
    this.target = target;

    View view;
    target.verifyPhotoView = Utils.findRequiredViewAsType(source, R.id.verify_photo, "field 'verifyPhotoView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.verify_back, "method 'onBack'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The retake view reuses onBack rather than a handler of its own, and its description string
    // names onBack accordingly.
    view = Utils.findRequiredView(source, R.id.verify_retake, "method 'onBack'");
    boundRetakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhotoView = null;

    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundRetakeView.setOnClickListener(null);
    boundRetakeView = null;
  }
}
