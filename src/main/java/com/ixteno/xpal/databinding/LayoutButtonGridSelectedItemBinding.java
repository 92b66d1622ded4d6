/*
 * Gives typed access to the one text view inside the layout_button_grid_selected_item layout,
 * whose root is a RelativeLayout. It binds the same wrap_labels_item_text id as
 * LayoutButtonGridItemBinding, so code can set text through either binding the same way. Both
 * inflate methods call bind, which returns a binding only if that view exists and otherwise
 * throws.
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

public final class LayoutButtonGridSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridSelectedItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutButtonGridSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout parameters. A true attachToParent
    // with a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_button_grid_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridSelectedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This block is left only when the text view is missing, and id then holds
    // wrap_labels_item_text.
    missingId: {
      id = R.id.wrap_labels_item_text;
      TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutButtonGridSelectedItemBinding((RelativeLayout) rootView, wrapLabelsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException whose message ends with the missing id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
