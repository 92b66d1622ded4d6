/*
 * Binds the popmenu_verify_only layout, which has a RelativeLayout root rather than the
 * LinearLayout of the other popmenu bindings, into an object exposing two ImageViews and four
 * TextViews. Both inflate overloads end in bind, which checks six ids before building the object,
 * so every field refers to a view found under the root.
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

public final class PopmenuVerifyOnlyBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot can return the narrower type without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgClose;

  @NonNull
  public final TextView dlgDesc;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final TextView dlgVerifyBtn;

  @NonNull
  public final TextView dlgVerifyDesc;

  @NonNull
  public final ImageView dlgVerifyIcon;

  private PopmenuVerifyOnlyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgClose,
      @NonNull TextView dlgDesc, @NonNull TextView dlgTitle, @NonNull TextView dlgVerifyBtn,
      @NonNull TextView dlgVerifyDesc, @NonNull ImageView dlgVerifyIcon) {
    this.rootView = rootView;
    this.dlgClose = dlgClose;
    this.dlgDesc = dlgDesc;
    this.dlgTitle = dlgTitle;
    this.dlgVerifyBtn = dlgVerifyBtn;
    this.dlgVerifyDesc = dlgVerifyDesc;
    this.dlgVerifyIcon = dlgVerifyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuVerifyOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuVerifyOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root after inflating with attach false keeps one path for both cases, and means a
    // null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.popmenu_verify_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuVerifyOnlyBinding.bind(root);
  }

  @NonNull
  public static PopmenuVerifyOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order dlg_close, dlg_desc, dlg_title, dlg_verify_btn, dlg_verify_desc,
      // dlg_verify_icon; only the first missing one is reported, even if several are absent.
      id = R.id.dlg_close;
      ImageView dlgClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgClose == null) {
        break missingId;
      }

      id = R.id.dlg_desc;
      TextView dlgDesc = ViewBindings.findChildViewById(rootView, id);
      if (dlgDesc == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_verify_btn;
      TextView dlgVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgVerifyBtn == null) {
        break missingId;
      }

      id = R.id.dlg_verify_desc;
      TextView dlgVerifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (dlgVerifyDesc == null) {
        break missingId;
      }

      id = R.id.dlg_verify_icon;
      ImageView dlgVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgVerifyIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // after all six lookups succeed.
      return new PopmenuVerifyOnlyBinding((RelativeLayout) rootView, dlgClose, dlgDesc, dlgTitle,
          dlgVerifyBtn, dlgVerifyDesc, dlgVerifyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, giving text of the form Missing
    // required view with ID: package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
