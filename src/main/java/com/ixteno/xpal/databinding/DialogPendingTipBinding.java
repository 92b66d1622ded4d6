/*
 * Binds the dialog_pending_tip layout, which needs one child view, top_icon, under a
 * RelativeLayout root; inflate builds the tree and passes it to bind, which finds that view or
 * throws.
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

public final class DialogPendingTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topIcon;

  private DialogPendingTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and the root's layout parameters from
    // XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pending_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingTipBinding bind(@NonNull View rootView) {
    int id = R.id.top_icon;
    ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labeled block is used, and the missing-view error is raised
    // right here, naming top_icon by its full resource name.
    if (topIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a RelativeLayout, even when top_icon was
    // found.
    return new DialogPendingTipBinding((RelativeLayout) rootView, topIcon);
  }
}
