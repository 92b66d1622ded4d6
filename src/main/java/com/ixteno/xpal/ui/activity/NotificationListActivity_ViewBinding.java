/*
 * Binds the notification list activity's refresh layout, list, empty-state button and no-data view
 * to its fields. Clicks on the empty and back views go to onEmpty and onBack, each receiving the
 * clicked view. The refresh layout is cast to SmartRefreshLayout, so a layout using another class
 * fails binding with IllegalStateException. unbind nulls the four fields, removes both listeners
 * and can run only once.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  private View emptyClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so each id must be in the activity's current
   * content.
   */
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.notification_list_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notification_list_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The empty button is both stored on the activity and kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.notification_empty, "field 'emptyButton' and method 'onEmpty'");
    target.emptyButton = view;
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmpty(p0);
      }
    });
    // noDataView is stored without a listener, unlike emptyButton.
    target.noDataView = Utils.findRequiredView(source, R.id.notification_no_data, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.notification_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity fields can be nulled after target marks the binding as
    // cleared.
    NotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyButton = null;
    target.noDataView = null;

    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
