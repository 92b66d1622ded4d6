/*
 * Gives typed access to the four text views of the dialog_center_tip layout, whose root is a
 * RelativeLayout. inflate creates the tree and hands its root to bind; bind can also be called on
 * a tree inflated elsewhere. bind checks each child in turn and throws NullPointerException naming
 * the first missing id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogCenterTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dgOk;

  @NonNull
  public final TextView dgTipFeedback;

  @NonNull
  public final TextView dgTipMsg;

  @NonNull
  public final TextView dgTipTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogCenterTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView dgOk,
      @NonNull TextView dgTipFeedback, @NonNull TextView dgTipMsg, @NonNull TextView dgTipTitle) {
    this.rootView = rootView;
    this.dgOk = dgOk;
    this.dgTipFeedback = dgTipFeedback;
    this.dgTipMsg = dgTipMsg;
    this.dgTipTitle = dgTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind expects, instead of parent.
    View root = inflater.inflate(R.layout.dialog_center_tip, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogCenterTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing dg_ok is reported even if later views are missing too.
      id = R.id.dg_ok;
      TextView dgOk = ViewBindings.findChildViewById(rootView, id);
      if (dgOk == null) {
        break missingId;
      }

      id = R.id.dg_tip_feedback;
      TextView dgTipFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dgTipFeedback == null) {
        break missingId;
      }

      id = R.id.dg_tip_msg;
      TextView dgTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgTipMsg == null) {
        break missingId;
      }

      id = R.id.dg_tip_title;
      TextView dgTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (dgTipTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type, which would throw ClassCastException here.
      return new DialogCenterTipBinding((RelativeLayout) rootView, dgOk, dgTipFeedback, dgTipMsg,
          dgTipTitle);
    }
    // The id left from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
