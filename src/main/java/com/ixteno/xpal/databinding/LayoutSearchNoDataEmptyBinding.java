/*
 * Wraps the layout_search_no_data_empty layout, binding an icon, a tip TextView and a retry
 * TextView under a LinearLayout root. Inflation always ends in bind, which looks up each child by
 * id and throws before constructing the instance if any is missing. The exception names the first
 * absent id, following the order icon, tip, retry.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutSearchNoDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataTip;

  /**
   * The retry control is typed as a TextView, so the square_no_data_retry_button id must resolve
   * to a TextView or a subclass of it.
   */
  @NonNull
  public final TextView squareNoDataRetryButton;

  /**
   * The constructor is private, so instances exist only after bind has found all three children.
   */
  private LayoutSearchNoDataEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataTip,
      @NonNull TextView squareNoDataRetryButton) {
    this.rootView = rootView;
    this.noDataIcon = noDataIcon;
    this.noDataTip = noDataTip;
    this.squareNoDataRetryButton = squareNoDataRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false, inflate returns this
    // layout's root, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.layout_search_no_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoDataEmptyBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If no_data_tip is absent, no_data_icon has already been found,
    // the block exits, and the retry view is not searched.
    int id;
    missingId: {
      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_tip;
      TextView noDataTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataTip == null) {
        break missingId;
      }

      id = R.id.square_no_data_retry_button;
      TextView squareNoDataRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (squareNoDataRetryButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child is confirmed present.
      return new LayoutSearchNoDataEmptyBinding((LinearLayout) rootView, noDataIcon, noDataTip,
          squareNoDataRetryButton);
    }
    // The message carries the package:type/entry name of the absent id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
