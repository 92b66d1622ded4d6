/*
 * Holds typed references to the ten required child views of the layout_float_notification layout,
 * rooted at a RelativeLayout. The inflate overloads produce the view tree and hand its root to
 * bind, which checks every ID in turn and calls the private constructor only if all ten are
 * present. Several children are RelativeLayout containers and the rest are image or text views.
 * Each field's type must match the view found for its ID.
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

public final class LayoutFloatNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fnActionIcon;

  @NonNull
  public final ImageView fnAvatar;

  @NonNull
  public final ImageView fnAvatar1;

  @NonNull
  public final ImageView fnAvatar2;

  @NonNull
  public final RelativeLayout fnAvatarFr;

  @NonNull
  public final RelativeLayout fnAvatarsFr;

  @NonNull
  public final TextView fnContent;

  @NonNull
  public final RelativeLayout fnDrawerLayout;

  @NonNull
  public final RelativeLayout fnFloatButton;

  @NonNull
  public final TextView fnNick;

  /**
   * Private; bind calls it only after all ten lookups succeed, so no field is null.
   */
  private LayoutFloatNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fnActionIcon, @NonNull ImageView fnAvatar,
      @NonNull ImageView fnAvatar1, @NonNull ImageView fnAvatar2,
      @NonNull RelativeLayout fnAvatarFr, @NonNull RelativeLayout fnAvatarsFr,
      @NonNull TextView fnContent, @NonNull RelativeLayout fnDrawerLayout,
      @NonNull RelativeLayout fnFloatButton, @NonNull TextView fnNick) {
    this.rootView = rootView;
    this.fnActionIcon = fnActionIcon;
    this.fnAvatar = fnAvatar;
    this.fnAvatar1 = fnAvatar1;
    this.fnAvatar2 = fnAvatar2;
    this.fnAvatarFr = fnAvatarFr;
    this.fnAvatarsFr = fnAvatarsFr;
    this.fnContent = fnContent;
    this.fnDrawerLayout = fnDrawerLayout;
    this.fnFloatButton = fnFloatButton;
    this.fnNick = fnNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_float_notification, parent, false);
    // A true attachToParent with a null parent throws at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id carries the ID being looked up, so when a lookup returns null the break leaves it
    // pointing at that view. For example, if fn_avatar_2 is absent, the first three lookups
    // succeed, the message names fn_avatar_2, and the six remaining IDs are not checked.
    missingId: {
      id = R.id.fn_action_icon;
      ImageView fnActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (fnActionIcon == null) {
        break missingId;
      }

      id = R.id.fn_avatar;
      ImageView fnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fnAvatar == null) {
        break missingId;
      }

      id = R.id.fn_avatar_1;
      ImageView fnAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (fnAvatar1 == null) {
        break missingId;
      }

      id = R.id.fn_avatar_2;
      ImageView fnAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (fnAvatar2 == null) {
        break missingId;
      }

      id = R.id.fn_avatar_fr;
      RelativeLayout fnAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (fnAvatarFr == null) {
        break missingId;
      }

      id = R.id.fn_avatars_fr;
      RelativeLayout fnAvatarsFr = ViewBindings.findChildViewById(rootView, id);
      if (fnAvatarsFr == null) {
        break missingId;
      }

      id = R.id.fn_content;
      TextView fnContent = ViewBindings.findChildViewById(rootView, id);
      if (fnContent == null) {
        break missingId;
      }

      id = R.id.fn_drawer_layout;
      RelativeLayout fnDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fnDrawerLayout == null) {
        break missingId;
      }

      id = R.id.fn_float_button;
      RelativeLayout fnFloatButton = ViewBindings.findChildViewById(rootView, id);
      if (fnFloatButton == null) {
        break missingId;
      }

      id = R.id.fn_nick;
      TextView fnNick = ViewBindings.findChildViewById(rootView, id);
      if (fnNick == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFloatNotificationBinding((RelativeLayout) rootView, fnActionIcon, fnAvatar,
          fnAvatar1, fnAvatar2, fnAvatarFr, fnAvatarsFr, fnContent, fnDrawerLayout, fnFloatButton,
          fnNick);
    }
    // getResourceName gives the ID's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
