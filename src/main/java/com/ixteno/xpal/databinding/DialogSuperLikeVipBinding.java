/*
 * Binds the dialog_super_like_vip layout to final typed fields, so callers reach its six named
 * children without searching. inflate creates the tree and immediately calls bind, which can also
 * be used on its own. bind resolves each child by id in a fixed order, then casts the root to
 * RelativeLayout and builds the instance. No instance exists until every lookup succeeds, and the
 * first missing id is reported in a NullPointerException.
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

public final class DialogSuperLikeVipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the RelativeLayout type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSuperVipCancel;

  @NonNull
  public final ImageView dialogSuperVipMyAvatar;

  @NonNull
  public final TextView dialogSuperVipTip;

  @NonNull
  public final TextView dialogSuperVipTitle;

  @NonNull
  public final TextView dialogSuperVipUpgrade;

  @NonNull
  public final ImageView dialogSuperVipUserAvatar;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DialogSuperLikeVipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSuperVipCancel, @NonNull ImageView dialogSuperVipMyAvatar,
      @NonNull TextView dialogSuperVipTip, @NonNull TextView dialogSuperVipTitle,
      @NonNull TextView dialogSuperVipUpgrade, @NonNull ImageView dialogSuperVipUserAvatar) {
    this.rootView = rootView;
    this.dialogSuperVipCancel = dialogSuperVipCancel;
    this.dialogSuperVipMyAvatar = dialogSuperVipMyAvatar;
    this.dialogSuperVipTip = dialogSuperVipTip;
    this.dialogSuperVipTitle = dialogSuperVipTitle;
    this.dialogSuperVipUpgrade = dialogSuperVipUpgrade;
    this.dialogSuperVipUserAvatar = dialogSuperVipUserAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperLikeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperLikeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_super_like_vip, parent, false);
    if (attachToParent) {
      // The view is added here, after inflating with attachToRoot false, so the returned root is
      // the layout's own root rather than parent, which is the view bind expects to cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperLikeVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from inside this block skips the return and lands on the exception code, with id
    // left at whichever lookup just failed.
    missingId: {
      id = R.id.dialog_super_vip_cancel;
      TextView dialogSuperVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipCancel == null) {
        break missingId;
      }

      id = R.id.dialog_super_vip_my_avatar;
      ImageView dialogSuperVipMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipMyAvatar == null) {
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

      id = R.id.dialog_super_vip_user_avatar;
      ImageView dialogSuperVipUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperVipUserAvatar == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all the lookups, so a root of another type gets this
      // far and fails with ClassCastException instead of the missing-view message.
      return new DialogSuperLikeVipBinding((RelativeLayout) rootView, dialogSuperVipCancel,
          dialogSuperVipMyAvatar, dialogSuperVipTip, dialogSuperVipTitle, dialogSuperVipUpgrade,
          dialogSuperVipUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
