/*
 * Gives typed access to the single text view, with id wrap_labels_item_text, inside the
 * layout_button_grid_item layout, whose root is a RelativeLayout. Both inflate methods end in
 * bind, which returns a binding only when that view is found and otherwise throws.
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

public final class LayoutButtonGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This id is also bound by LayoutButtonGridSelectedItemBinding. Each class looks it up in its
   * own layout.
   */
  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here. When attachToParent is true, addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_button_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the block is left only when wrap_labels_item_text is absent under
    // rootView.
    missingId: {
      id = R.id.wrap_labels_item_text;
      TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutButtonGridItemBinding((RelativeLayout) rootView, wrapLabelsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the missing id through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
