/*
 * Holds typed references to the six views of the location message content layout so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind, which is the only caller of the private constructor. bind requires the root to be a
 * RelativeLayout and every child ID to be found, otherwise it throws, so a returned binding never
 * has a null field.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.gms.maps.MapView;

public final class LayoutLocationMessageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locMsgAddress;

  @NonNull
  public final View locMsgClick;

  @NonNull
  public final RelativeLayout locMsgMain;

  @NonNull
  public final MapView locMsgMap;

  @NonNull
  public final TextView locMsgMask;

  @NonNull
  public final TextView locMsgTitle;

  private LayoutLocationMessageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locMsgAddress, @NonNull View locMsgClick,
      @NonNull RelativeLayout locMsgMain, @NonNull MapView locMsgMap, @NonNull TextView locMsgMask,
      @NonNull TextView locMsgTitle) {
    this.rootView = rootView;
    this.locMsgAddress = locMsgAddress;
    this.locMsgClick = locMsgClick;
    this.locMsgMain = locMsgMain;
    this.locMsgMap = locMsgMap;
    this.locMsgMask = locMsgMask;
    this.locMsgTitle = locMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater builds layout params for it; attaching is done by hand
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_location_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationMessageContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still holds the first ID not found; lookups
    // run in field order, so with several missing views only the first is named.
    int id;
    missingId: {
      id = R.id.loc_msg_address;
      TextView locMsgAddress = ViewBindings.findChildViewById(rootView, id);
      if (locMsgAddress == null) {
        break missingId;
      }

      id = R.id.loc_msg_click;
      View locMsgClick = ViewBindings.findChildViewById(rootView, id);
      if (locMsgClick == null) {
        break missingId;
      }

      id = R.id.loc_msg_main;
      RelativeLayout locMsgMain = ViewBindings.findChildViewById(rootView, id);
      if (locMsgMain == null) {
        break missingId;
      }

      id = R.id.loc_msg_map;
      MapView locMsgMap = ViewBindings.findChildViewById(rootView, id);
      if (locMsgMap == null) {
        break missingId;
      }

      id = R.id.loc_msg_mask;
      TextView locMsgMask = ViewBindings.findChildViewById(rootView, id);
      if (locMsgMask == null) {
        break missingId;
      }

      id = R.id.loc_msg_title;
      TextView locMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (locMsgTitle == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so it must be a RelativeLayout or a
      // ClassCastException is thrown here.
      return new LayoutLocationMessageContentBinding((RelativeLayout) rootView, locMsgAddress,
          locMsgClick, locMsgMain, locMsgMap, locMsgMask, locMsgTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
