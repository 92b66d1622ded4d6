/*
 * Wraps the layout_search_tab_item layout, binding one TextView label under a RelativeLayout root.
 * Both inflate overloads end in bind. bind looks up tab_label and either builds the instance or
 * throws with that id's resource name.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutSearchTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabLabel;

  /**
   * The constructor is private, so tabLabel is always non-null on a built instance.
   */
  private LayoutSearchTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabLabel) {
    this.rootView = rootView;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tab's own root comes back for bind, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_search_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabItemBinding bind(@NonNull View rootView) {
    // id is written only inside the failure branch, just before the break. That is the one path to
    // the throw, so Java's definite-assignment rule is satisfied.
    int id;
    missingId: {
      TextView tabLabel = ViewBindings.findChildViewById(rootView, R.id.tab_label);
      if (tabLabel == null) {
        id = R.id.tab_label;
        break missingId;
      }

      // The RelativeLayout cast happens only after the label is found; any other root type throws
      // ClassCastException here.
      return new LayoutSearchTabItemBinding((RelativeLayout) rootView, tabLabel);
    }
    // With a single child, this can only ever name tab_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
