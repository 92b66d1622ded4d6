/*
 * Gives typed access to the views of the dialog_card_10 layout, either by inflating that layout or
 * by wrapping a view tree that already exists. Both inflate overloads end in bind. bind looks up
 * each required child by id, stops at the first one that is absent and throws NullPointerException
 * naming it, and otherwise passes every view to the private constructor. The resulting object only
 * holds final references, so callers read its public fields after one successful inflate or bind
 * call.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogCard10Binding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; the same object is also exposed through dlgBg.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView dlgAvatar;

  @NonNull
  public final RelativeLayout dlgAvatarFr;

  /**
   * Not looked up by id: bind uses the root itself here, so dlgBg and getRoot() refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout dlgBg;

  @NonNull
  public final TextView dlgButton;

  @NonNull
  public final RelativeLayout dlgTip1;

  @NonNull
  public final RelativeLayout dlgTip2;

  @NonNull
  public final RelativeLayout dlgTip3;

  @NonNull
  public final TextView dlgTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private DialogCard10Binding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView dlgAvatar, @NonNull RelativeLayout dlgAvatarFr,
      @NonNull FrameLayout dlgBg, @NonNull TextView dlgButton, @NonNull RelativeLayout dlgTip1,
      @NonNull RelativeLayout dlgTip2, @NonNull RelativeLayout dlgTip3,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dlgAvatar = dlgAvatar;
    this.dlgAvatarFr = dlgAvatarFr;
    this.dlgBg = dlgBg;
    this.dlgButton = dlgButton;
    this.dlgTip1 = dlgTip1;
    this.dlgTip2 = dlgTip2;
    this.dlgTip3 = dlgTip3;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogCard10Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters are taken from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogCard10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than parent, which is the view bind must receive; parent, when given, still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.dialog_card_10, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it
    // directly with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogCard10Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so it still names the failed view after a break; for
      // example, if close_btn is found but dlg_avatar is not, the message ends with the resource
      // name of dlg_avatar.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dlg_avatar;
      ImageView dlgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_avatar_fr;
      RelativeLayout dlgAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgAvatarFr == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, and then the
      // views checked after it are never looked up.
      FrameLayout dlgBg = (FrameLayout) rootView;

      id = R.id.dlg_button;
      TextView dlgButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgButton == null) {
        break missingId;
      }

      id = R.id.dlg_tip_1;
      RelativeLayout dlgTip1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip1 == null) {
        break missingId;
      }

      id = R.id.dlg_tip_2;
      RelativeLayout dlgTip2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip2 == null) {
        break missingId;
      }

      id = R.id.dlg_tip_3;
      RelativeLayout dlgTip3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip3 == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      return new DialogCard10Binding((FrameLayout) rootView, closeBtn, dlgAvatar, dlgAvatarFr,
          dlgBg, dlgButton, dlgTip1, dlgTip2, dlgTip3, dlgTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
