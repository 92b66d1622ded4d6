/*
 * Connects a VerifySubmitFragment to its inflated layout. The constructor stores the photo
 * ImageView in the fragment and gives the back, retake and submit buttons debounced click
 * listeners that call the fragment's handlers. unbind undoes all of this and may run only once per
 * binding. The listeners and fields are held here so unbind can detach them.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class VerifySubmitFragment_ViewBinding implements Unbinder {
  private VerifySubmitFragment target;

  private View backView;

  private View retakeView;

  private View submitView;

  public VerifySubmitFragment_ViewBinding(final VerifySubmitFragment target, View source) {
    this.target = target;

    target.verifyPhotoView = Utils.findRequiredViewAsType(source, R.id.verify_photo, "field 'verifyPhotoView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.verify_back, "method 'onBack'");
    backView = view;
    // Each anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The retake button is also routed to onBack, so retake and back run the same handler.
    view = Utils.findRequiredView(source, R.id.verify_retake, "method 'onBack'");
    retakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifySubmitFragment target = this.target;
    // A second unbind finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhotoView = null;

    // Removing the listeners drops the views' references to the captured fragment.
    backView.setOnClickListener(null);
    backView = null;
    retakeView.setOnClickListener(null);
    retakeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
