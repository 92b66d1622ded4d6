/*
 * Binds the network error activity's single go-to-settings view to onGoSettings through a
 * debouncing click listener, and removes that listener once on unbind.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class NetworkErrorActivity_ViewBinding implements Unbinder {
  private NetworkErrorActivity target;

  private View noNetGoSettingsClickView;

  /**
   * Looks up the view under the window's decor view, so the layout must be set before this runs.
   */
  public NetworkErrorActivity_ViewBinding(NetworkErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkErrorActivity_ViewBinding(final NetworkErrorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.no_net_go_setting, "method 'onGoSettings'");
    noNetGoSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    noNetGoSettingsClickView.setOnClickListener(null);
    noNetGoSettingsClickView = null;
  }
}
