/*
 * Binds one inflated layout_link_list_item tree, keeping its RelativeLayout root and nine child
 * views, five text views and four image views. The inflate overloads create the tree and pass its
 * root to bind, which must find every child before building the instance and reports the first
 * absent one by resource name. Several ids are shared with LayoutLinkItemBinding, but
 * link_item_super_like_icon is an ImageView here and a RelativeLayout there.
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
 * A view binding class for the layout file `layout_link_list_item.xml` in the `layout` directory
 */
public final class LayoutLinkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView linkItemAge;

  @NonNull
  public final ImageView linkItemAvatar;

  @NonNull
  public final TextView linkItemNick;

  @NonNull
  public final TextView linkItemProfile;

  /**
   * Bound as an ImageView; a layout that gives this id to a container throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ImageView linkItemSuperLikeIcon;

  @NonNull
  public final TextView linkItemTime;

  @NonNull
  public final ImageView linkItemVerifyIcon;

  @NonNull
  public final ImageView linkItemVipIcon;

  @NonNull
  public final TextView linkItemVisitTime;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private LayoutLinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView linkItemAge, @NonNull ImageView linkItemAvatar,
      @NonNull TextView linkItemNick, @NonNull TextView linkItemProfile,
      @NonNull ImageView linkItemSuperLikeIcon, @NonNull TextView linkItemTime,
      @NonNull ImageView linkItemVerifyIcon, @NonNull ImageView linkItemVipIcon,
      @NonNull TextView linkItemVisitTime) {
    this.rootView = rootView;
    this.linkItemAge = linkItemAge;
    this.linkItemAvatar = linkItemAvatar;
    this.linkItemNick = linkItemNick;
    this.linkItemProfile = linkItemProfile;
    this.linkItemSuperLikeIcon = linkItemSuperLikeIcon;
    this.linkItemTime = linkItemTime;
    this.linkItemVerifyIcon = linkItemVerifyIcon;
    this.linkItemVipIcon = linkItemVipIcon;
    this.linkItemVisitTime = linkItemVisitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout root; attaching, when requested, is done
    // separately.
    View root = inflater.inflate(R.layout.layout_link_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups in field order; a null result breaks out at once, leaving later views
    // unsearched.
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

      id = R.id.link_item_nick;
      TextView linkItemNick = ViewBindings.findChildViewById(rootView, id);
      if (linkItemNick == null) {
        break missingId;
      }

      id = R.id.link_item_profile;
      TextView linkItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (linkItemProfile == null) {
        break missingId;
      }

      id = R.id.link_item_super_like_icon;
      // The assignment casts the generic result, so a non-ImageView under this id throws
      // ClassCastException before the null check.
      ImageView linkItemSuperLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkItemSuperLikeIcon == null) {
        break missingId;
      }

      id = R.id.link_item_time;
      TextView linkItemTime = ViewBindings.findChildViewById(rootView, id);
      if (linkItemTime == null) {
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

      // Last lookup; reaching the constructor below means all nine views were found.
      id = R.id.link_item_visit_time;
      TextView linkItemVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (linkItemVisitTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another type throws ClassCastException.
      return new LayoutLinkListItemBinding((RelativeLayout) rootView, linkItemAge, linkItemAvatar,
          linkItemNick, linkItemProfile, linkItemSuperLikeIcon, linkItemTime, linkItemVerifyIcon,
          linkItemVipIcon, linkItemVisitTime);
    }
    // id still holds the first missing view. For example, a missing link_item_time is reported as
    // com.ixteno.xpal:id/link_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
