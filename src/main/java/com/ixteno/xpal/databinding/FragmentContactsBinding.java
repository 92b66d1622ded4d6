/*
 * Wraps the views of the fragment_contacts layout in typed, final fields so a fragment can use
 * them without repeated ID lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind resolves every required child ID in a fixed order and passes the results to the
 * private constructor. A caller can also call bind directly on a tree it inflated itself. Each
 * instance is tied to one inflated tree and has no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout contactListAppbar;

  @NonNull
  public final RelativeLayout contactListLoading;

  @NonNull
  public final ImageView contactListLoadingIcon;

  @NonNull
  public final TextView contactListVerifyOnlyBtn;

  @NonNull
  public final ImageView contactListVerifyOnlyClose;

  @NonNull
  public final RelativeLayout contactListVerifyOnlyIntro;

  @NonNull
  public final TextView contactListVerifyOnlyTip;

  @NonNull
  public final TextView contactListVerifyOnlyTitle;

  @NonNull
  public final RecyclerView contactListView;

  @NonNull
  public final ImageView contactNotificationIcon;

  @NonNull
  public final TextView contactNotificationMessage;

  @NonNull
  public final TextView contactNotificationNewIndicator;

  @NonNull
  public final TextView contactNotificationTime;

  @NonNull
  public final RelativeLayout contactTopBar;

  @NonNull
  public final RelativeLayout contactTopNotifications;

  /**
   * topLiker is a RelativeLayout and topLiker1 to topLiker3 are separate ImageViews; bind looks
   * each one up independently by ID, so it does not check that the three images sit inside
   * topLiker, only that all four exist.
   */
  @NonNull
  public final RelativeLayout topLiker;

  @NonNull
  public final ImageView topLiker1;

  @NonNull
  public final ImageView topLiker2;

  @NonNull
  public final ImageView topLiker3;

  @NonNull
  public final TextView topLikerCount;

  @NonNull
  public final TextView topLikerTip;

  /**
   * Private so that instances come only from bind, where every argument is a non-null view found
   * under the root. The parameter order must match bind's argument list. Many neighbouring
   * parameters share a type, such as the run of TextViews, so a swap would still compile and wire
   * the wrong views.
   */
  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout contactListAppbar, @NonNull RelativeLayout contactListLoading,
      @NonNull ImageView contactListLoadingIcon, @NonNull TextView contactListVerifyOnlyBtn,
      @NonNull ImageView contactListVerifyOnlyClose,
      @NonNull RelativeLayout contactListVerifyOnlyIntro,
      @NonNull TextView contactListVerifyOnlyTip, @NonNull TextView contactListVerifyOnlyTitle,
      @NonNull RecyclerView contactListView, @NonNull ImageView contactNotificationIcon,
      @NonNull TextView contactNotificationMessage,
      @NonNull TextView contactNotificationNewIndicator, @NonNull TextView contactNotificationTime,
      @NonNull RelativeLayout contactTopBar, @NonNull RelativeLayout contactTopNotifications,
      @NonNull RelativeLayout topLiker, @NonNull ImageView topLiker1, @NonNull ImageView topLiker2,
      @NonNull ImageView topLiker3, @NonNull TextView topLikerCount, @NonNull TextView topLikerTip) {
    this.rootView = rootView;
    this.contactListAppbar = contactListAppbar;
    this.contactListLoading = contactListLoading;
    this.contactListLoadingIcon = contactListLoadingIcon;
    this.contactListVerifyOnlyBtn = contactListVerifyOnlyBtn;
    this.contactListVerifyOnlyClose = contactListVerifyOnlyClose;
    this.contactListVerifyOnlyIntro = contactListVerifyOnlyIntro;
    this.contactListVerifyOnlyTip = contactListVerifyOnlyTip;
    this.contactListVerifyOnlyTitle = contactListVerifyOnlyTitle;
    this.contactListView = contactListView;
    this.contactNotificationIcon = contactNotificationIcon;
    this.contactNotificationMessage = contactNotificationMessage;
    this.contactNotificationNewIndicator = contactNotificationNewIndicator;
    this.contactNotificationTime = contactNotificationTime;
    this.contactTopBar = contactTopBar;
    this.contactTopNotifications = contactTopNotifications;
    this.topLiker = topLiker;
    this.topLiker1 = topLiker1;
    this.topLiker2 = topLiker2;
    this.topLiker3 = topLiker3;
    this.topLikerCount = topLikerCount;
    this.topLikerTip = topLikerTip;
  }

  /**
   * Returns the root with the narrower type RelativeLayout rather than the plain View that
   * ViewBinding requires, so callers can use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build the root's layout
    // parameters and the returned view is the layout root that bind expects; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order and stops at the first ID that finds nothing, so when
   * several are absent only the first is reported. Example: if contact_top_bar is removed from the
   * layout, the lookups from contact_list_appbar through contact_notification_time succeed, the
   * fourteenth returns null, and the exception names contact_top_bar even if later IDs are missing
   * too.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block turns into a name.
    int id;
    // Each failed null check leaves this block with break, skipping the constructor and falling
    // through to the throw; a full pass leaves only through the return.
    missingId: {
      id = R.id.contact_list_appbar;
      // findChildViewById gives null when no view with this ID is found under rootView. The
      // declared local type fixes the expected class, so a view with the right ID but another
      // class fails with ClassCastException here rather than being reported as missing.
      AppBarLayout contactListAppbar = ViewBindings.findChildViewById(rootView, id);
      if (contactListAppbar == null) {
        break missingId;
      }

      id = R.id.contact_list_loading;
      RelativeLayout contactListLoading = ViewBindings.findChildViewById(rootView, id);
      if (contactListLoading == null) {
        break missingId;
      }

      id = R.id.contact_list_loading_icon;
      ImageView contactListLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactListLoadingIcon == null) {
        break missingId;
      }

      id = R.id.contact_list_verify_only_btn;
      TextView contactListVerifyOnlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactListVerifyOnlyBtn == null) {
        break missingId;
      }

      id = R.id.contact_list_verify_only_close;
      ImageView contactListVerifyOnlyClose = ViewBindings.findChildViewById(rootView, id);
      if (contactListVerifyOnlyClose == null) {
        break missingId;
      }

      id = R.id.contact_list_verify_only_intro;
      RelativeLayout contactListVerifyOnlyIntro = ViewBindings.findChildViewById(rootView, id);
      if (contactListVerifyOnlyIntro == null) {
        break missingId;
      }

      id = R.id.contact_list_verify_only_tip;
      TextView contactListVerifyOnlyTip = ViewBindings.findChildViewById(rootView, id);
      if (contactListVerifyOnlyTip == null) {
        break missingId;
      }

      id = R.id.contact_list_verify_only_title;
      TextView contactListVerifyOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactListVerifyOnlyTitle == null) {
        break missingId;
      }

      id = R.id.contact_list_view;
      RecyclerView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.contact_notification_icon;
      ImageView contactNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactNotificationIcon == null) {
        break missingId;
      }

      id = R.id.contact_notification_message;
      TextView contactNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactNotificationMessage == null) {
        break missingId;
      }

      id = R.id.contact_notification_new_indicator;
      TextView contactNotificationNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactNotificationNewIndicator == null) {
        break missingId;
      }

      id = R.id.contact_notification_time;
      TextView contactNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (contactNotificationTime == null) {
        break missingId;
      }

      id = R.id.contact_top_bar;
      RelativeLayout contactTopBar = ViewBindings.findChildViewById(rootView, id);
      if (contactTopBar == null) {
        break missingId;
      }

      id = R.id.contact_top_notifications;
      RelativeLayout contactTopNotifications = ViewBindings.findChildViewById(rootView, id);
      if (contactTopNotifications == null) {
        break missingId;
      }

      id = R.id.top_liker;
      RelativeLayout topLiker = ViewBindings.findChildViewById(rootView, id);
      if (topLiker == null) {
        break missingId;
      }

      id = R.id.top_liker_1;
      ImageView topLiker1 = ViewBindings.findChildViewById(rootView, id);
      if (topLiker1 == null) {
        break missingId;
      }

      id = R.id.top_liker_2;
      ImageView topLiker2 = ViewBindings.findChildViewById(rootView, id);
      if (topLiker2 == null) {
        break missingId;
      }

      id = R.id.top_liker_3;
      ImageView topLiker3 = ViewBindings.findChildViewById(rootView, id);
      if (topLiker3 == null) {
        break missingId;
      }

      id = R.id.top_liker_count;
      TextView topLikerCount = ViewBindings.findChildViewById(rootView, id);
      if (topLikerCount == null) {
        break missingId;
      }

      id = R.id.top_liker_tip;
      TextView topLikerTip = ViewBindings.findChildViewById(rootView, id);
      if (topLikerTip == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the root cast then requires the
      // layout's top element to be a RelativeLayout.
      return new FragmentContactsBinding((RelativeLayout) rootView, contactListAppbar,
          contactListLoading, contactListLoadingIcon, contactListVerifyOnlyBtn,
          contactListVerifyOnlyClose, contactListVerifyOnlyIntro, contactListVerifyOnlyTip,
          contactListVerifyOnlyTitle, contactListView, contactNotificationIcon,
          contactNotificationMessage, contactNotificationNewIndicator, contactNotificationTime,
          contactTopBar, contactTopNotifications, topLiker, topLiker1, topLiker2, topLiker3,
          topLikerCount, topLikerTip);
    }
    // This turns the numeric ID into its full resource name, e.g.
    // "com.ixteno.xpal:id/contact_list_view", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and a layout
    // mismatch surfaces as a runtime failure at the call site unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
