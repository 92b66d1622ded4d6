/*
 * Wraps the dialog_verify_up layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds every child by ID, stops at the first one absent, and
 * otherwise hands all of them to the private constructor. Callers holding an already inflated view
 * can call bind directly, and getRoot then returns that same view.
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

public final class DialogVerifyUpBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so a layout whose root
   * is another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgVfAvatar;

  @NonNull
  public final ImageView dlgVfClose;

  @NonNull
  public final RelativeLayout dlgVfFr;

  @NonNull
  public final ImageView dlgVfIcon;

  @NonNull
  public final TextView dlgVfOk;

  @NonNull
  public final TextView dlgVfTip;

  @NonNull
  public final TextView dlgVfTitle;

  private DialogVerifyUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgVfAvatar,
      @NonNull ImageView dlgVfClose, @NonNull RelativeLayout dlgVfFr, @NonNull ImageView dlgVfIcon,
      @NonNull TextView dlgVfOk, @NonNull TextView dlgVfTip, @NonNull TextView dlgVfTitle) {
    this.rootView = rootView;
    this.dlgVfAvatar = dlgVfAvatar;
    this.dlgVfClose = dlgVfClose;
    this.dlgVfFr = dlgVfFr;
    this.dlgVfIcon = dlgVfIcon;
    this.dlgVfOk = dlgVfOk;
    this.dlgVfTip = dlgVfTip;
    this.dlgVfTitle = dlgVfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout params,
    // while bind still receives the layout's own root instead of the parent that an attaching
    // inflate would return. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // ID that was not found. For example, if dlg_vf_close is absent, the avatar found first is
    // dropped and the error names dlg_vf_close.
    missingId: {
      id = R.id.dlg_vf_avatar;
      ImageView dlgVfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_vf_close;
      ImageView dlgVfClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfClose == null) {
        break missingId;
      }

      id = R.id.dlg_vf_fr;
      RelativeLayout dlgVfFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfFr == null) {
        break missingId;
      }

      id = R.id.dlg_vf_icon;
      ImageView dlgVfIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfIcon == null) {
        break missingId;
      }

      id = R.id.dlg_vf_ok;
      TextView dlgVfOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfOk == null) {
        break missingId;
      }

      id = R.id.dlg_vf_tip;
      TextView dlgVfTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfTip == null) {
        break missingId;
      }

      id = R.id.dlg_vf_title;
      TextView dlgVfTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgVfTitle == null) {
        break missingId;
      }

      return new DialogVerifyUpBinding((RelativeLayout) rootView, dlgVfAvatar, dlgVfClose, dlgVfFr,
          dlgVfIcon, dlgVfOk, dlgVfTip, dlgVfTitle);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
