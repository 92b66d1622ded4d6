/*
 * Wraps the dialog_verified_tip layout, requiring its RelativeLayout root to hold an ImageView
 * under top_icon; inflate builds the tree, and bind checks for that child before constructing the
 * binding.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogVerifiedTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once bind returns, since bind throws if the lookup fails.
   */
  @NonNull
  public final ImageView topIcon;

  private DialogVerifiedTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifiedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifiedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.dialog_verified_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifiedTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the lookup succeeds.
      return new DialogVerifiedTipBinding((RelativeLayout) rootView, topIcon);
    }
    // With a single lookup, top_icon is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
