/*
 * Turns the fragment_filter_search layout into a typed holder for fifteen child views and its
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each required ID in a
 * fixed order and calls the private constructor only after all of them are found, so every
 * instance has all fields set. If any ID is absent, bind throws instead of returning a partial
 * holder. All fields are final and set once, so no call order matters after creation and callers
 * simply read the public fields.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFilterSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locErrTip;

  @NonNull
  public final TextView noDataTip;

  @NonNull
  public final RelativeLayout searchBottomTip;

  @NonNull
  public final TextView searchBottomTipText;

  @NonNull
  public final TextView searchBottomTipTitle;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final RecyclerView searchResultGridView;

  @NonNull
  public final SmartRefreshLayout searchResultLayout;

  @NonNull
  public final LinearLayout searchResultLocErr;

  @NonNull
  public final LinearLayout searchResultNoData;

  @NonNull
  public final ImageView searchResultNoDataAvatar;

  @NonNull
  public final TextView searchResultNoDataFilterButton;

  @NonNull
  public final TextView searchResultRetry;

  @NonNull
  public final TabLayout searchTabs;

  @NonNull
  public final RelativeLayout searchTopBar;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * been checked for null. It stores references and does no lookups of its own.
   */
  private FragmentFilterSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView locErrTip,
      @NonNull TextView noDataTip, @NonNull RelativeLayout searchBottomTip,
      @NonNull TextView searchBottomTipText, @NonNull TextView searchBottomTipTitle,
      @NonNull View searchDivider, @NonNull RecyclerView searchResultGridView,
      @NonNull SmartRefreshLayout searchResultLayout, @NonNull LinearLayout searchResultLocErr,
      @NonNull LinearLayout searchResultNoData, @NonNull ImageView searchResultNoDataAvatar,
      @NonNull TextView searchResultNoDataFilterButton, @NonNull TextView searchResultRetry,
      @NonNull TabLayout searchTabs, @NonNull RelativeLayout searchTopBar) {
    this.rootView = rootView;
    this.locErrTip = locErrTip;
    this.noDataTip = noDataTip;
    this.searchBottomTip = searchBottomTip;
    this.searchBottomTipText = searchBottomTipText;
    this.searchBottomTipTitle = searchBottomTipTitle;
    this.searchDivider = searchDivider;
    this.searchResultGridView = searchResultGridView;
    this.searchResultLayout = searchResultLayout;
    this.searchResultLocErr = searchResultLocErr;
    this.searchResultNoData = searchResultNoData;
    this.searchResultNoDataAvatar = searchResultNoDataAvatar;
    this.searchResultNoDataFilterButton = searchResultNoDataFilterButton;
    this.searchResultRetry = searchResultRetry;
    this.searchTabs = searchTabs;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent's type but leaves the adding to the next step. As a result, bind receives
    // the layout root rather than the parent, which is what the inflater would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_filter_search, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, so falling out
    // of the block leads only to the error path below. Lookups run in alphabetical order of ID
    // name and stop at the first miss, so only one missing ID is reported even when several are
    // absent.
    missingId: {
      id = R.id.loc_err_tip;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the ID.
      TextView locErrTip = ViewBindings.findChildViewById(rootView, id);
      if (locErrTip == null) {
        break missingId;
      }

      id = R.id.no_data_tip;
      TextView noDataTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataTip == null) {
        break missingId;
      }

      id = R.id.search_bottom_tip;
      RelativeLayout searchBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomTip == null) {
        break missingId;
      }

      id = R.id.search_bottom_tip_text;
      TextView searchBottomTipText = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomTipText == null) {
        break missingId;
      }

      id = R.id.search_bottom_tip_title;
      TextView searchBottomTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomTipTitle == null) {
        break missingId;
      }

      id = R.id.search_divider;
      // Example: if search_divider is absent, the five earlier lookups succeed and this one
      // returns null. id keeps the divider's ID, and the remaining nine lookups never run.
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_result_grid_view;
      RecyclerView searchResultGridView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultGridView == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      // The generic result is cast at this assignment. If the view under this ID is not a
      // SmartRefreshLayout, bind throws ClassCastException here rather than the missing-ID error.
      SmartRefreshLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.search_result_loc_err;
      LinearLayout searchResultLocErr = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLocErr == null) {
        break missingId;
      }

      id = R.id.search_result_no_data;
      LinearLayout searchResultNoData = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNoData == null) {
        break missingId;
      }

      id = R.id.search_result_no_data_avatar;
      ImageView searchResultNoDataAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNoDataAvatar == null) {
        break missingId;
      }

      id = R.id.search_result_no_data_filter_button;
      TextView searchResultNoDataFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNoDataFilterButton == null) {
        break missingId;
      }

      id = R.id.search_result_retry;
      TextView searchResultRetry = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRetry == null) {
        break missingId;
      }

      id = R.id.search_tabs;
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentFilterSearchBinding((RelativeLayout) rootView, locErrTip, noDataTip,
          searchBottomTip, searchBottomTipText, searchBottomTipTitle, searchDivider,
          searchResultGridView, searchResultLayout, searchResultLocErr, searchResultNoData,
          searchResultNoDataAvatar, searchResultNoDataFilterButton, searchResultRetry, searchTabs,
          searchTopBar);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/search_divider rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
