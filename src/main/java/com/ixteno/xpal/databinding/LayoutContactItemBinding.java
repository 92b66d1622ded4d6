/*
 * Binds the views of the layout_contact_item layout to typed final fields, with a SwipeMenuLayout
 * as the root. As in the other bindings, both inflate overloads end in bind, which looks up each
 * required child id in order and throws on the first absent one. One field, contactItemSwipeMenu,
 * is not looked up at all: it is the root itself. As a result, that field and getRoot return the
 * same object.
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
import com.ixteno.xpal.ui.widget.SwipeMenuLayout;

public final class LayoutContactItemBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to SwipeMenuLayout. The contactItemSwipeMenu field refers
   * to this same object.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView contactItemAvatar;

  @NonNull
  public final TextView contactItemDel;

  @NonNull
  public final RelativeLayout contactItemMainFrame;

  @NonNull
  public final TextView contactItemMessage;

  @NonNull
  public final TextView contactItemName;

  @NonNull
  public final TextView contactItemNewIndicator;

  @NonNull
  public final SwipeMenuLayout contactItemSwipeMenu;

  @NonNull
  public final TextView contactItemTime;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View contactItemVerifyIcon;

  @NonNull
  public final ImageView contactItemVipIcon;

  /**
   * Private, so instances come only from bind. By then every argument is non-null, and
   * contactItemSwipeMenu equals rootView.
   */
  private LayoutContactItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView contactItemAvatar, @NonNull TextView contactItemDel,
      @NonNull RelativeLayout contactItemMainFrame, @NonNull TextView contactItemMessage,
      @NonNull TextView contactItemName, @NonNull TextView contactItemNewIndicator,
      @NonNull SwipeMenuLayout contactItemSwipeMenu, @NonNull TextView contactItemTime,
      @NonNull View contactItemVerifyIcon, @NonNull ImageView contactItemVipIcon) {
    this.rootView = rootView;
    this.contactItemAvatar = contactItemAvatar;
    this.contactItemDel = contactItemDel;
    this.contactItemMainFrame = contactItemMainFrame;
    this.contactItemMessage = contactItemMessage;
    this.contactItemName = contactItemName;
    this.contactItemNewIndicator = contactItemNewIndicator;
    this.contactItemSwipeMenu = contactItemSwipeMenu;
    this.contactItemTime = contactItemTime;
    this.contactItemVerifyIcon = contactItemVerifyIcon;
    this.contactItemVipIcon = contactItemVipIcon;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent type, and
    // keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_contact_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine ids are searched under rootView, in order, and the search stops at the first miss. For
   * example, if contact_item_name is absent, the exception names it, and the later ids are never
   * checked.
   */
  @NonNull
  public static LayoutContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contact_item_avatar;
      ImageView contactItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactItemAvatar == null) {
        break missingId;
      }

      id = R.id.contact_item_del;
      TextView contactItemDel = ViewBindings.findChildViewById(rootView, id);
      if (contactItemDel == null) {
        break missingId;
      }

      id = R.id.contact_item_main_frame;
      RelativeLayout contactItemMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (contactItemMainFrame == null) {
        break missingId;
      }

      id = R.id.contact_item_message;
      TextView contactItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactItemMessage == null) {
        break missingId;
      }

      id = R.id.contact_item_name;
      TextView contactItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_new_indicator;
      TextView contactItemNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactItemNewIndicator == null) {
        break missingId;
      }

      // The root stands in for this field, so no id is checked for it. This cast runs after the
      // first six lookups. If those six succeed but the root is not a SwipeMenuLayout, a
      // ClassCastException is thrown here, before contact_item_time is ever looked up.
      SwipeMenuLayout contactItemSwipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.contact_item_time;
      TextView contactItemTime = ViewBindings.findChildViewById(rootView, id);
      if (contactItemTime == null) {
        break missingId;
      }

      id = R.id.contact_item_verify_icon;
      View contactItemVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactItemVerifyIcon == null) {
        break missingId;
      }

      id = R.id.contact_item_vip_icon;
      ImageView contactItemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactItemVipIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the root has already passed the cast above.
      return new LayoutContactItemBinding((SwipeMenuLayout) rootView, contactItemAvatar,
          contactItemDel, contactItemMainFrame, contactItemMessage, contactItemName,
          contactItemNewIndicator, contactItemSwipeMenu, contactItemTime, contactItemVerifyIcon,
          contactItemVipIcon);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
