/*
 * Binds one inflated layout_link_item tree, keeping its RelativeLayout root and ten child views,
 * eight of them text or image views and two RelativeLayout containers. Both inflate overloads
 * create the tree and pass the root to bind, which must find all ten children before it builds the
 * instance. Callers fill the views through the public final fields, whose references never change
 * after construction.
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

/**
 * A view binding class for the layout file `layout_link_item.xml` in the `layout` directory
 */
public final class LayoutLinkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView linkItemAge;

  @NonNull
  public final ImageView linkItemAvatar;

  @NonNull
  public final ImageView linkItemButton;

  /**
   * A container rather than a leaf view, so it is typed RelativeLayout; if the view with
   * link_item_gender_age is of another type, bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout linkItemGenderAge;

  @NonNull
  public final ImageView linkItemGenderIcon;

  @NonNull
  public final TextView linkItemLocation;

  @NonNull
  public final TextView linkItemNick;

  /**
   * Typed RelativeLayout, unlike the ImageView field with the same id name in
   * LayoutLinkListItemBinding, so the two bindings cannot share a layout.
   */
  @NonNull
  public final RelativeLayout linkItemSuperLikeIcon;

  @NonNull
  public final ImageView linkItemVerifyIcon;

  @NonNull
  public final ImageView linkItemVipIcon;

  /**
   * Private: instances come only from bind, which passes only views it has found.
   */
  private LayoutLinkItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView linkItemAge,
      @NonNull ImageView linkItemAvatar, @NonNull ImageView linkItemButton,
      @NonNull RelativeLayout linkItemGenderAge, @NonNull ImageView linkItemGenderIcon,
      @NonNull TextView linkItemLocation, @NonNull TextView linkItemNick,
      @NonNull RelativeLayout linkItemSuperLikeIcon, @NonNull ImageView linkItemVerifyIcon,
      @NonNull ImageView linkItemVipIcon) {
    this.rootView = rootView;
    this.linkItemAge = linkItemAge;
    this.linkItemAvatar = linkItemAvatar;
    this.linkItemButton = linkItemButton;
    this.linkItemGenderAge = linkItemGenderAge;
    this.linkItemGenderIcon = linkItemGenderIcon;
    this.linkItemLocation = linkItemLocation;
    this.linkItemNick = linkItemNick;
    this.linkItemSuperLikeIcon = linkItemSuperLikeIcon;
    this.linkItemVerifyIcon = linkItemVerifyIcon;
    this.linkItemVipIcon = linkItemVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_link_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ten lookups in field order; the first null breaks out, so later views are never searched and
    // id names only the first missing one.
    missingId: {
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

      id = R.id.link_item_button;
      ImageView linkItemButton = ViewBindings.findChildViewById(rootView, id);
      if (linkItemButton == null) {
        break missingId;
      }

      id = R.id.link_item_gender_age;
      // The generic lookup casts on assignment, so a view of another type under this id throws
      // ClassCastException rather than reaching the error report.
      RelativeLayout linkItemGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (linkItemGenderAge == null) {
        break missingId;
      }

      id = R.id.link_item_gender_icon;
      ImageView linkItemGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemGenderIcon == null) {
        break missingId;
      }

      id = R.id.link_item_location;
      TextView linkItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (linkItemLocation == null) {
        break missingId;
      }

      id = R.id.link_item_nick;
      TextView linkItemNick = ViewBindings.findChildViewById(rootView, id);
      if (linkItemNick == null) {
        break missingId;
      }

      id = R.id.link_item_super_like_icon;
      RelativeLayout linkItemSuperLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemSuperLikeIcon == null) {
        break missingId;
      }

      id = R.id.link_item_verify_icon;
      ImageView linkItemVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemVerifyIcon == null) {
        break missingId;
      }

      id = R.id.link_item_vip_icon;
      ImageView linkItemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemVipIcon == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; another root type throws ClassCastException.
      return new LayoutLinkItemBinding((RelativeLayout) rootView, linkItemAge, linkItemAvatar,
          linkItemButton, linkItemGenderAge, linkItemGenderIcon, linkItemLocation, linkItemNick,
          linkItemSuperLikeIcon, linkItemVerifyIcon, linkItemVipIcon);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.ixteno.xpal:id/link_item_nick when only the nick view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
