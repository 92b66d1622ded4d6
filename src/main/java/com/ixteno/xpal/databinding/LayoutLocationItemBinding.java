/*
 * Binds one inflated layout_location_item tree, keeping its RelativeLayout root, a selection image
 * and a text view. The inflate overloads create the tree and pass its root to bind, which builds
 * the instance only after both children are found and otherwise throws a NullPointerException
 * naming the missing id.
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
 * A view binding class for the layout file `layout_location_item.xml` in the `layout` directory
 */
public final class LayoutLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationItemSelected;

  @NonNull
  public final TextView locationItemText;

  private LayoutLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationItemSelected, @NonNull TextView locationItemText) {
    this.rootView = rootView;
    this.locationItemSelected = locationItemSelected;
    this.locationItemText = locationItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; a supplied parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_location_item, parent, false);
    // attachToParent true needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The selection image is checked first, so when both children are absent the message names
    // location_item_selected.
    missingId: {
      id = R.id.location_item_selected;
      ImageView locationItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (locationItemSelected == null) {
        break missingId;
      }

      id = R.id.location_item_text;
      // Reaching this lookup means the image was found; if the text view alone is missing, id is
      // R.id.location_item_text.
      TextView locationItemText = ViewBindings.findChildViewById(rootView, id);
      if (locationItemText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another type throws ClassCastException.
      return new LayoutLocationItemBinding((RelativeLayout) rootView, locationItemSelected,
          locationItemText);
    }
    // Turns the id into a name such as com.ixteno.xpal:id/location_item_text. An id unknown to
    // the resources throws here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
