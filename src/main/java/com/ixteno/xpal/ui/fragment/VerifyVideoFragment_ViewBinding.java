/*
 * Connects a VerifyVideoFragment to its inflated layout. The constructor looks up the tip text,
 * recording timer, circular surface and sample animation views and stores them in the fragment. It
 * also attaches debounced listeners that send the start/done, retake and close buttons to
 * onStartOrDone, onRetake and onClose. Each lookup is required, so the layout must contain every
 * id. unbind clears the fragment fields and listeners and may run only once.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleSurfaceView;
import com.ixteno.xpal.ui.widget.CircularProgressTimerView;

public class VerifyVideoFragment_ViewBinding implements Unbinder {
  private VerifyVideoFragment target;

  private View startDoneView;

  private View retakeView;

  private View closeView;

  public VerifyVideoFragment_ViewBinding(final VerifyVideoFragment target, View source) {
    this.target = target;

    target.topTipView = Utils.findRequiredViewAsType(source, R.id.verify_v_top_tip, "field 'topTipView'", TextView.class);
    target.recTimerView = Utils.findRequiredViewAsType(source, R.id.rec_pg, "field 'recTimerView'", CircularProgressTimerView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.video_rec, "field 'surfaceView'", CircleSurfaceView.class);
    target.sampleAnimationView = Utils.findRequiredViewAsType(source, R.id.sample_anim, "field 'sampleAnimationView'", ImageView.class);
    View view;
    // One lookup serves both the startDoneButton field and the click handler. castView then
    // requires the view to be a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.done_btn, "field 'startDoneButton' and method 'onStartOrDone'");
    target.startDoneButton = Utils.castView(view, R.id.done_btn, "field 'startDoneButton'", TextView.class);
    startDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartOrDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.retake_btn, "field 'retakeButton' and method 'onRetake'");
    // retakeButton is stored as a plain View, with no cast, because the fragment field only needs
    // the View type.
    target.retakeButton = view;
    retakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetake();
      }
    });
    // The close button only gets a listener; no fragment field holds it, so unbind just detaches
    // it here.
    view = Utils.findRequiredView(source, R.id.verify_v_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyVideoFragment target = this.target;
    // A repeated unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTipView = null;
    target.recTimerView = null;
    target.surfaceView = null;
    target.sampleAnimationView = null;
    // Both button fields are cleared along with the other views, so the fragment keeps no view
    // references after unbind.
    target.startDoneButton = null;
    target.retakeButton = null;

    // Detaching each listener releases the fragment reference that the anonymous listener
    // captured.
    startDoneView.setOnClickListener(null);
    startDoneView = null;
    retakeView.setOnClickListener(null);
    retakeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
