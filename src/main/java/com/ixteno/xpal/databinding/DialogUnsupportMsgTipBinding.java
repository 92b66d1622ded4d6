/*
 * Binds the dialog_unsupport_msg_tip layout, whose root is a FrameLayout, to an ImageView under
 * dlg_avatar and a TextView under dlg_upgrade. inflate builds the tree and passes it to bind,
 * which checks both children before constructing the binding.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogUnsupportMsgTipBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts its argument to that class; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dlgAvatar;

  @NonNull
  public final TextView dlgUpgrade;

  private DialogUnsupportMsgTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView dlgAvatar,
      @NonNull TextView dlgUpgrade) {
    this.rootView = rootView;
    this.dlgAvatar = dlgAvatar;
    this.dlgUpgrade = dlgUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsupportMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unsupport_msg_tip, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, since addView is then called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportMsgTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dlg_avatar;
      ImageView dlgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgAvatar == null) {
        break missingId;
      }

      // Reached only if dlg_avatar was found; if this lookup fails, the message names dlg_upgrade,
      // not dlg_avatar.
      id = R.id.dlg_upgrade;
      TextView dlgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (dlgUpgrade == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes both lookups and then fails this cast with
      // ClassCastException.
      return new DialogUnsupportMsgTipBinding((FrameLayout) rootView, dlgAvatar, dlgUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
