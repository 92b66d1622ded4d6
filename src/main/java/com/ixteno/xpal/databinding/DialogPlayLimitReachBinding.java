/*
 * Wraps the dialog_play_limit_reach layout. inflate builds the view tree, then bind checks for
 * five child views (one ImageView and four TextViews) and builds the binding from them and the
 * RelativeLayout root. The fields are final and set once in the constructor, so callers hold the
 * same view objects for the binding's whole life.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogPlayLimitReachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLimitReachUserAvatar;

  @NonNull
  public final TextView dialogSuperVipCancel;

  @NonNull
  public final TextView dialogSuperVipTip;

  @NonNull
  public final TextView dialogSuperVipTitle;

  @NonNull
  public final TextView dialogSuperVipUpgrade;

  private DialogPlayLimitReachBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogLimitReachUserAvatar, @NonNull TextView dialogSuperVipCancel,
      @NonNull TextView dialogSuperVipTip, @NonNull TextView dialogSuperVipTitle,
      @NonNull TextView dialogSuperVipUpgrade) {
    this.rootView = rootView;
    this.dialogLimitReachUserAvatar = dialogLimitReachUserAvatar;
    this.dialogSuperVipCancel = dialogSuperVipCancel;
    this.dialogSuperVipTip = dialogSuperVipTip;
    this.dialogSuperVipTitle = dialogSuperVipTitle;
    this.dialogSuperVipUpgrade = dialogSuperVipUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayLimitReachBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayLimitReachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build LayoutParams here; adding happens below so that the view
    // handed to bind is the inflated root, not the parent that inflate returns when asked to
    // attach.
    View root = inflater.inflate(R.layout.dialog_play_limit_reach, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayLimitReachBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id left
    // at the failed lookup. For example, if dialog_super_vip_tip is absent, the avatar and cancel
    // lookups succeed, id is set to R.id.dialog_super_vip_tip, the null check breaks, and the
    // message names that ID.
    missingId: {
      id = R.id.dialog_limit_reach_user_avatar;
      ImageView dialogLimitReachUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLimitReachUserAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_super_vip_cancel;
      TextView dialogSuperVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipCancel == null) {
        break missingId;
      }

      id = R.id.dialog_super_vip_tip;
      TextView dialogSuperVipTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipTip == null) {
        break missingId;
      }

      id = R.id.dialog_super_vip_title;
      TextView dialogSuperVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipTitle == null) {
        break missingId;
      }

      id = R.id.dialog_super_vip_upgrade;
      TextView dialogSuperVipUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipUpgrade == null) {
        break missingId;
      }

      return new DialogPlayLimitReachBinding((RelativeLayout) rootView, dialogLimitReachUserAvatar,
          dialogSuperVipCancel, dialogSuperVipTip, dialogSuperVipTitle, dialogSuperVipUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
