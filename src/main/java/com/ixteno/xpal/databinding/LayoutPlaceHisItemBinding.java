/*
 * Wraps the layout_place_his_item layout, binding two TextViews and an ImageView under a
 * RelativeLayout root. Inflation always goes through bind, which checks for each child in turn and
 * throws, naming the first absent id, before it builds the instance.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * Every instance holds non-null references to all three children, because bind is the only place
 * the private constructor is called.
 */
public final class LayoutPlaceHisItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final ImageView searchIcon;

  private LayoutPlaceHisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView placeAddress, @NonNull TextView placeName, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.placeAddress = placeAddress;
    this.placeName = placeName;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item's root as the return value while the parent
    // still supplies layout params. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_place_his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceHisItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a break leaves the failing id in place. For example,
    // if place_name is absent, place_address has already been found and search_icon is never
    // looked up.
    int id;
    missingId: {
      id = R.id.place_address;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutPlaceHisItemBinding((RelativeLayout) rootView, placeAddress, placeName,
          searchIcon);
    }
    // The exception text ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
