/*
 * Binds one inflated layout_loc_his_item tree, keeping its RelativeLayout root, two text views for
 * a location name and address, and a search icon. Both inflate overloads create the tree and hand
 * its root to bind, which needs all three children and otherwise throws a NullPointerException
 * naming the first missing id.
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
 * A view binding class for the layout file `layout_loc_his_item.xml` in the `layout` directory
 */
public final class LayoutLocHisItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locAddress;

  @NonNull
  public final TextView locName;

  @NonNull
  public final ImageView searchIcon;

  private LayoutLocHisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locAddress, @NonNull TextView locName, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.locAddress = locAddress;
    this.locName = locName;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root the layout root; a supplied parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_loc_his_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocHisItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go address, name, then icon, so with several views missing the message names the
    // earliest in that order.
    missingId: {
      id = R.id.loc_address;
      TextView locAddress = ViewBindings.findChildViewById(rootView, id);
      if (locAddress == null) {
        break missingId;
      }

      id = R.id.loc_name;
      TextView locName = ViewBindings.findChildViewById(rootView, id);
      if (locName == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new LayoutLocHisItemBinding((RelativeLayout) rootView, locAddress, locName,
          searchIcon);
    }
    // For example, a tree lacking only search_icon reaches here with id set to R.id.search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
