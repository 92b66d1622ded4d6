/*
 * Binds one click handler for the location view activity: the map close view, found under the root
 * view, forwards to onClose, and unbind detaches it once.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class LocationViewActivity_ViewBinding implements Unbinder {
  private LocationViewActivity target;

  private View mapCloseClickView;

  /**
   * Searches from the window's decor view, so the layout must already be set or the lookup throws.
   */
  public LocationViewActivity_ViewBinding(LocationViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationViewActivity_ViewBinding(final LocationViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.map_close, "method 'onClose'");
    mapCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields were set, so no local copy of target is needed. Clearing it marks the
    // binding as used, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mapCloseClickView.setOnClickListener(null);
    mapCloseClickView = null;
  }
}
