/*
 * Binds the location selector popup layout, a LinearLayout root holding a TabLayout, three
 * ListViews for country, state and city, and a TextView for tv_select. Both inflate overloads pass
 * the inflated root to bind, which resolves the five ids in field order and throws a
 * NullPointerException naming the first one absent. The returned binding only holds references to
 * these views; this class fills no list and registers no listener.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;

public final class PopmenuLocationSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix, this field and the other two list fields are ListViews, while tvTabs is
   * a TabLayout from the Material Components library.
   */
  @NonNull
  public final ListView tvCityList;

  @NonNull
  public final ListView tvCountryList;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ListView tvStateList;

  @NonNull
  public final TabLayout tvTabs;

  private PopmenuLocationSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView tvCityList, @NonNull ListView tvCountryList, @NonNull TextView tvSelect,
      @NonNull ListView tvStateList, @NonNull TabLayout tvTabs) {
    this.rootView = rootView;
    this.tvCityList = tvCityList;
    this.tvCountryList = tvCountryList;
    this.tvSelect = tvSelect;
    this.tvStateList = tvStateList;
    this.tvTabs = tvTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuLocationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, using parent only for layout params; a true
    // attachToParent with a null parent fails on addView below.
    View root = inflater.inflate(R.layout.popmenu_location_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuLocationSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go city, country, select, state, then tabs, which is alphabetical by field name.
      // When several ids are absent, the message names the first one in this sequence.
      ListView tvCityList = ViewBindings.findChildViewById(rootView, R.id.tv_city_list);
      if (tvCityList == null) {
        id = R.id.tv_city_list;
        break missingId;
      }

      ListView tvCountryList = ViewBindings.findChildViewById(rootView, R.id.tv_country_list);
      if (tvCountryList == null) {
        id = R.id.tv_country_list;
        break missingId;
      }

      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        id = R.id.tv_select;
        break missingId;
      }

      ListView tvStateList = ViewBindings.findChildViewById(rootView, R.id.tv_state_list);
      if (tvStateList == null) {
        id = R.id.tv_state_list;
        break missingId;
      }

      TabLayout tvTabs = ViewBindings.findChildViewById(rootView, R.id.tv_tabs);
      if (tvTabs == null) {
        id = R.id.tv_tabs;
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups succeed.
      return new PopmenuLocationSelectorBinding((LinearLayout) rootView, tvCityList, tvCountryList,
          tvSelect, tvStateList, tvTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
