/*
 * Binds layout_toolbar_tab_item, a LinearLayout root holding a plain View and a TextView, into one
 * typed holder. Inflation goes through bind, which resolves the two IDs in a fixed order and stops
 * at the first one not found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutToolbarTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View toolbarTabItemIndicator;

  @NonNull
  public final TextView toolbarTabItemTitle;

  private LayoutToolbarTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull View toolbarTabItemIndicator, @NonNull TextView toolbarTabItemTitle) {
    this.rootView = rootView;
    this.toolbarTabItemIndicator = toolbarTabItemIndicator;
    this.toolbarTabItemTitle = toolbarTabItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTabItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both views are missing, only
      // toolbar_tab_item_indicator appears in the message.
      id = R.id.toolbar_tab_item_indicator;
      View toolbarTabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTabItemIndicator == null) {
        break missingId;
      }

      // Reusing id means that when the indicator is found but the title is not, the exception
      // names the resource ending in id/toolbar_tab_item_title.
      id = R.id.toolbar_tab_item_title;
      TextView toolbarTabItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTabItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is called on some other view.
      return new LayoutToolbarTabItemBinding((LinearLayout) rootView, toolbarTabItemIndicator,
          toolbarTabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
