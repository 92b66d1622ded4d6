/*
 * Binds a layout whose RelativeLayout root holds one required TextView label. Both inflate
 * overloads delegate to bind, which either returns a binding with the label set or throws.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVibeItemBinding implements ViewBinding {
  // rootView is RelativeLayout
  private final RelativeLayout rootView;

  public final TextView vibeItemLabel;

  private LayoutVibeItemBinding(RelativeLayout rootView, TextView vibeItemLabel) {
    this.rootView = rootView;
    this.vibeItemLabel = vibeItemLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given container layout parameters.
   */
  public static LayoutVibeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVibeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.layout_vibe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVibeItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.vibe_item_label when the block breaks, and that
    // name ends up in the exception message.
    missingId: {
      id = R.id.vibe_item_label;
      TextView vibeItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (vibeItemLabel == null) {
        break missingId;
      }

      return new LayoutVibeItemBinding((RelativeLayout) rootView, vibeItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
