/*
 * Binds the map location activity's layout. Frames, the current-location button, a search field,
 * result and history lists, selected-location labels and the clear, back and done buttons are
 * looked up under a root view and stored in the activity's fields. Clicks forward through
 * debouncing listeners, while the search field gets a focus listener that reports whether it
 * gained or lost focus. unbind nulls every stored field, removes each listener and clears target,
 * so it can run only once per binding.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  private View myLocationClickView;

  private View searchInputClickView;

  private View clearClickView;

  private View backClickView;

  private View doneClickView;

  /**
   * Uses the window's decor view as root, so every id below must already be in the activity's
   * content or construction throws IllegalStateException.
   */
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    // mainFrame is cast to the app's AutoHeightEventLayout, so the layout element must be that
    // class or a subclass for the cast to pass.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", AutoHeightEventLayout.class);
    target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.bottom_frame, "field 'bottomFrame'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_loc_cur_loc, "field 'myLocationButton' and method 'onCurrentLocation'");
    target.myLocationButton = Utils.castView(view, R.id.map_loc_cur_loc, "field 'myLocationButton'", ImageView.class);
    myLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocation();
      }
    });
    // The search input is the only view here with a focus listener instead of a click listener.
    // That listener is not debounced, so every focus change reaches onSearchFocus, with p1 true on
    // gain and false on loss.
    view = Utils.findRequiredView(source, R.id.map_loc_search, "field 'searchInput' and method 'onSearchFocus'");
    target.searchInput = Utils.castView(view, R.id.map_loc_search, "field 'searchInput'", EditText.class);
    searchInputClickView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchFocus(p1);
      }
    });
    // These views are only stored for the activity. None gets a listener, so none needs a saved
    // reference for unbind.
    target.searchResultView = Utils.findRequiredViewAsType(source, R.id.map_loc_search_result, "field 'searchResultView'", RecyclerView.class);
    target.currentSelectedView = Utils.findRequiredView(source, R.id.map_loc_selected, "field 'currentSelectedView'");
    target.selectedLocationNameView = Utils.findRequiredViewAsType(source, R.id.map_loc_selected_name, "field 'selectedLocationNameView'", TextView.class);
    target.selectedAddressView = Utils.findRequiredViewAsType(source, R.id.map_loc_selected_address, "field 'selectedAddressView'", TextView.class);
    target.historyTitleView = Utils.findRequiredView(source, R.id.map_loc_history_title, "field 'historyTitleView'");
    target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.map_loc_history, "field 'searchHistoryView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.map_loc_clear, "field 'clearButton' and method 'onClear'");
    target.clearButton = view;
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // The back view calls the activity's onBackPressed directly, giving it the same effect as the
    // system back key.
    view = Utils.findRequiredView(source, R.id.map_loc_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The done view calls onSearch; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.map_loc_done, "method 'onSearch'");
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can be nulled after the target field is cleared.
    // A second unbind finds null and throws.
    MapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.bottomFrame = null;
    target.myLocationButton = null;
    target.searchInput = null;
    target.searchResultView = null;
    target.currentSelectedView = null;
    target.selectedLocationNameView = null;
    target.selectedAddressView = null;
    target.historyTitleView = null;
    target.searchHistoryView = null;
    target.clearButton = null;

    myLocationClickView.setOnClickListener(null);
    myLocationClickView = null;
    // The search field's listener is removed through the focus setter, because clearing only click
    // listeners would leave it holding the activity.
    searchInputClickView.setOnFocusChangeListener(null);
    searchInputClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
