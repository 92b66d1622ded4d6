/*
 * Wraps the dialog_toast layout, whose RelativeLayout root must contain one TextView with id
 * dg_tip_msg; inflate builds that tree, and bind checks for the child and stores both references.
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

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor and never null after bind returns.
   */
  @NonNull
  public final TextView dgTipMsg;

  private DialogToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView dgTipMsg) {
    this.rootView = rootView;
    this.dgTipMsg = dgTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dg_tip_msg;
      TextView dgTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgTipMsg == null) {
        break missingId;
      }

      return new DialogToastBinding((RelativeLayout) rootView, dgTipMsg);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in id/dg_tip_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
