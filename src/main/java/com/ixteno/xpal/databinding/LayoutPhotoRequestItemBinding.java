/*
 * Wraps the layout_photo_request_item layout, whose root is a SwipeMenuLayout, and exposes its
 * twelve child views plus the root as fields. The inflate overloads both inflate the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when all twelve are found does
 * it cast the root and build the instance, so a fully built object never holds a null view.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.SwipeMenuLayout;

public final class LayoutPhotoRequestItemBinding implements ViewBinding {
  /**
   * This is the root passed to bind; getRoot returns it with its SwipeMenuLayout type, so callers
   * need no cast to use swipe-specific methods.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView linkItemAccept;

  @NonNull
  public final TextView linkItemAccepted;

  @NonNull
  public final LinearLayout linkItemAction;

  @NonNull
  public final TextView linkItemAge;

  @NonNull
  public final ImageView linkItemAvatar;

  @NonNull
  public final Button linkItemBtnDelete;

  @NonNull
  public final RelativeLayout linkItemGenderAge;

  @NonNull
  public final ImageView linkItemGenderIcon;

  @NonNull
  public final RelativeLayout linkItemMain;

  @NonNull
  public final TextView linkItemNick;

  @NonNull
  public final TextView linkItemReject;

  @NonNull
  public final TextView linkItemTime;

  /**
   * This field points to the same object as rootView. It gives public, typed access to the swipe
   * container alongside the child views.
   */
  @NonNull
  public final SwipeMenuLayout linkSwipeMenu;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutPhotoRequestItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView linkItemAccept, @NonNull TextView linkItemAccepted,
      @NonNull LinearLayout linkItemAction, @NonNull TextView linkItemAge,
      @NonNull ImageView linkItemAvatar, @NonNull Button linkItemBtnDelete,
      @NonNull RelativeLayout linkItemGenderAge, @NonNull ImageView linkItemGenderIcon,
      @NonNull RelativeLayout linkItemMain, @NonNull TextView linkItemNick,
      @NonNull TextView linkItemReject, @NonNull TextView linkItemTime,
      @NonNull SwipeMenuLayout linkSwipeMenu) {
    this.rootView = rootView;
    this.linkItemAccept = linkItemAccept;
    this.linkItemAccepted = linkItemAccepted;
    this.linkItemAction = linkItemAction;
    this.linkItemAge = linkItemAge;
    this.linkItemAvatar = linkItemAvatar;
    this.linkItemBtnDelete = linkItemBtnDelete;
    this.linkItemGenderAge = linkItemGenderAge;
    this.linkItemGenderIcon = linkItemGenderIcon;
    this.linkItemMain = linkItemMain;
    this.linkItemNick = linkItemNick;
    this.linkItemReject = linkItemReject;
    this.linkItemTime = linkItemTime;
    this.linkSwipeMenu = linkSwipeMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached. It suits cases
    // where the caller, such as a list adapter, attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. That way the parent still
    // supplies layout params, but inflate returns the item root instead of the parent, and bind
    // can then cast it to SwipeMenuLayout.
    View root = inflater.inflate(R.layout.layout_photo_request_item, parent, false);
    // addView happens before bind, so the views are already in the parent when the binding is
    // built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoRequestItemBinding bind(@NonNull View rootView) {
    // id records the most recently attempted lookup and is read only after a break. For example,
    // if link_item_avatar is absent, the four earlier lookups have succeeded, id holds
    // R.id.link_item_avatar, and the later views are never searched.
    int id;
    missingId: {
      // The lookup order follows the field order below, and it sets which missing id is named
      // first when more than one is absent.
      id = R.id.link_item_accept;
      TextView linkItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (linkItemAccept == null) {
        break missingId;
      }

      id = R.id.link_item_accepted;
      TextView linkItemAccepted = ViewBindings.findChildViewById(rootView, id);
      if (linkItemAccepted == null) {
        break missingId;
      }

      id = R.id.link_item_action;
      LinearLayout linkItemAction = ViewBindings.findChildViewById(rootView, id);
      if (linkItemAction == null) {
        break missingId;
      }

      id = R.id.link_item_age;
      TextView linkItemAge = ViewBindings.findChildViewById(rootView, id);
      if (linkItemAge == null) {
        break missingId;
      }

      id = R.id.link_item_avatar;
      ImageView linkItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linkItemAvatar == null) {
        break missingId;
      }

      id = R.id.link_item_btn_delete;
      Button linkItemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (linkItemBtnDelete == null) {
        break missingId;
      }

      id = R.id.link_item_gender_age;
      RelativeLayout linkItemGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (linkItemGenderAge == null) {
        break missingId;
      }

      id = R.id.link_item_gender_icon;
      ImageView linkItemGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemGenderIcon == null) {
        break missingId;
      }

      id = R.id.link_item_main;
      RelativeLayout linkItemMain = ViewBindings.findChildViewById(rootView, id);
      if (linkItemMain == null) {
        break missingId;
      }

      id = R.id.link_item_nick;
      TextView linkItemNick = ViewBindings.findChildViewById(rootView, id);
      if (linkItemNick == null) {
        break missingId;
      }

      id = R.id.link_item_reject;
      TextView linkItemReject = ViewBindings.findChildViewById(rootView, id);
      if (linkItemReject == null) {
        break missingId;
      }

      id = R.id.link_item_time;
      TextView linkItemTime = ViewBindings.findChildViewById(rootView, id);
      if (linkItemTime == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups, so a missing child is reported before any
      // ClassCastException from a root that is not a SwipeMenuLayout.
      SwipeMenuLayout linkSwipeMenu = (SwipeMenuLayout) rootView;

      // rootView is cast a second time for the root field, so the private root and linkSwipeMenu
      // refer to the same object.
      return new LayoutPhotoRequestItemBinding((SwipeMenuLayout) rootView, linkItemAccept,
          linkItemAccepted, linkItemAction, linkItemAge, linkItemAvatar, linkItemBtnDelete,
          linkItemGenderAge, linkItemGenderIcon, linkItemMain, linkItemNick, linkItemReject,
          linkItemTime, linkSwipeMenu);
    }
    // The resource name is resolved from the view's Resources, so the exception names the view,
    // for example in package:id/link_item_avatar form, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
