/*
 * Binds a UserFilterFragment to its layout. The constructor fills the fragment's fields for the
 * refresh layout, result list, tabs, empty-result and location-error views and the bottom tip, and
 * it attaches debounced click handlers to the bottom tip, the no-data filter button and the retry
 * view. Only the bottom tip is both a field and clickable; the filter button and retry view exist
 * here only as saved references for their listeners. unbind clears every field and detaches the
 * three listeners, and a second call throws.
 */
package com.ixteno.xpal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFilterFragment_ViewBinding implements Unbinder {
  private UserFilterFragment target;

  private View boundBottomTipView;

  private View boundFilterButtonView;

  private View boundRetryView;

  public UserFilterFragment_ViewBinding(final UserFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its ID is absent from source or the view is not
    // the named class; noDataView and locErrView are kept as plain View with no type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_grid_view, "field 'recyclerView'", RecyclerView.class);
    target.searchTabs = Utils.findRequiredViewAsType(source, R.id.search_tabs, "field 'searchTabs'", TabLayout.class);
    target.noDataView = Utils.findRequiredView(source, R.id.search_result_no_data, "field 'noDataView'");
    target.noDataAvatarView = Utils.findRequiredViewAsType(source, R.id.search_result_no_data_avatar, "field 'noDataAvatarView'", ImageView.class);
    target.locErrView = Utils.findRequiredView(source, R.id.search_result_loc_err, "field 'locErrView'");
    // bottomTipView is stored on the fragment and also saved here, because unbind nulls the
    // fragment field before it detaches the listener.
    view = Utils.findRequiredView(source, R.id.search_bottom_tip, "field 'bottomTipView' and method 'onBottomTipClick'");
    target.bottomTipView = view;
    boundBottomTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomTipClick();
      }
    });
    target.bottomTipTitleView = Utils.findRequiredViewAsType(source, R.id.search_bottom_tip_title, "field 'bottomTipTitleView'", TextView.class);
    target.bottomTipTextView = Utils.findRequiredViewAsType(source, R.id.search_bottom_tip_text, "field 'bottomTipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_result_no_data_filter_button, "method 'onFilterClick'");
    boundFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_retry, "method 'onRetry'");
    boundRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    UserFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.searchTabs = null;
    target.noDataView = null;
    target.noDataAvatarView = null;
    target.locErrView = null;
    target.bottomTipView = null;
    target.bottomTipTitleView = null;
    target.bottomTipTextView = null;

    // Only these three views had listeners, so only they are detached; the other views just lose
    // their fragment field.
    boundBottomTipView.setOnClickListener(null);
    boundBottomTipView = null;
    boundFilterButtonView.setOnClickListener(null);
    boundFilterButtonView = null;
    boundRetryView.setOnClickListener(null);
    boundRetryView = null;
  }
}
