/*
 * Gives typed access to the views of the dialog_chat_limit layout: three text views and one image
 * view under a RelativeLayout root. inflate builds the tree and calls bind, and bind can also wrap
 * an existing tree. bind looks the four children up in turn, and the first one missing ends the
 * search with a NullPointerException that carries its resource name. A successful call yields an
 * object of final fields that callers read directly.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogChatLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogChatLimitBackBtn;

  @NonNull
  public final ImageView dialogChatLimitIcon;

  @NonNull
  public final TextView dialogChatLimitMainBtn;

  @NonNull
  public final TextView dialogChatLimitTip;

  /**
   * Private so that a binding can only be built by bind, which guarantees every argument is
   * non-null.
   */
  private DialogChatLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogChatLimitBackBtn, @NonNull ImageView dialogChatLimitIcon,
      @NonNull TextView dialogChatLimitMainBtn, @NonNull TextView dialogChatLimitTip) {
    this.rootView = rootView;
    this.dialogChatLimitBackBtn = dialogChatLimitBackBtn;
    this.dialogChatLimitIcon = dialogChatLimitIcon;
    this.dialogChatLimitMainBtn = dialogChatLimitMainBtn;
    this.dialogChatLimitTip = dialogChatLimitTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogChatLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogChatLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind receives the
    // dialog's own top view.
    View root = inflater.inflate(R.layout.dialog_chat_limit, parent, false);
    // With a null parent and attachToParent set to true, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogChatLimitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_chat_limit_back_btn;
      TextView dialogChatLimitBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatLimitBackBtn == null) {
        break missingId;
      }

      // The found view is cast to the type of the variable it is assigned to, so a view with this
      // id that is not an ImageView throws ClassCastException here rather than yielding null.
      id = R.id.dialog_chat_limit_icon;
      ImageView dialogChatLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatLimitIcon == null) {
        break missingId;
      }

      id = R.id.dialog_chat_limit_main_btn;
      TextView dialogChatLimitMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatLimitMainBtn == null) {
        break missingId;
      }

      id = R.id.dialog_chat_limit_tip;
      TextView dialogChatLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatLimitTip == null) {
        break missingId;
      }

      // Only the root's type is still unchecked; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogChatLimitBinding((RelativeLayout) rootView, dialogChatLimitBackBtn,
          dialogChatLimitIcon, dialogChatLimitMainBtn, dialogChatLimitTip);
    }
    // For example, a missing dialog_chat_limit_tip produces a message ending in that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
