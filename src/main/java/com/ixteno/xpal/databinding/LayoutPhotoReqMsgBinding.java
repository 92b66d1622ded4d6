/*
 * Wraps the layout_photo_req_msg layout so callers reach its five views through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id.
 * bind builds an instance only when every child is found, and otherwise throws with the name of
 * the first absent id. getRoot returns the RelativeLayout root so the caller can place it in a
 * hierarchy.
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

public final class LayoutPhotoReqMsgBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to RelativeLayout, and it is exposed only through
   * getRoot; a root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout msgRequestAccept;

  @NonNull
  public final ImageView msgRequestAcceptIcon;

  @NonNull
  public final TextView msgRequestAcceptText;

  @NonNull
  public final TextView msgRequestReject;

  @NonNull
  public final TextView msgRequestText;

  /**
   * The constructor is private so every instance comes from bind, which has already null-checked
   * each argument.
   */
  private LayoutPhotoReqMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout msgRequestAccept, @NonNull ImageView msgRequestAcceptIcon,
      @NonNull TextView msgRequestAcceptText, @NonNull TextView msgRequestReject,
      @NonNull TextView msgRequestText) {
    this.rootView = rootView;
    this.msgRequestAccept = msgRequestAccept;
    this.msgRequestAcceptIcon = msgRequestAcceptIcon;
    this.msgRequestAcceptText = msgRequestAcceptText;
    this.msgRequestReject = msgRequestReject;
    this.msgRequestText = msgRequestText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoReqMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and stays detached, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoReqMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it. inflate then returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_photo_req_msg, parent, false);
    // The explicit addView does the attaching that inflate was told to skip, and it runs before
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoReqMsgBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so after a break it still holds the id that failed.
    // Lookup order decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.msg_request_accept;
      RelativeLayout msgRequestAccept = ViewBindings.findChildViewById(rootView, id);
      if (msgRequestAccept == null) {
        break missingId;
      }

      id = R.id.msg_request_accept_icon;
      ImageView msgRequestAcceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgRequestAcceptIcon == null) {
        break missingId;
      }

      id = R.id.msg_request_accept_text;
      TextView msgRequestAcceptText = ViewBindings.findChildViewById(rootView, id);
      if (msgRequestAcceptText == null) {
        break missingId;
      }

      id = R.id.msg_request_reject;
      TextView msgRequestReject = ViewBindings.findChildViewById(rootView, id);
      if (msgRequestReject == null) {
        break missingId;
      }

      id = R.id.msg_request_text;
      TextView msgRequestText = ViewBindings.findChildViewById(rootView, id);
      if (msgRequestText == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LayoutPhotoReqMsgBinding((RelativeLayout) rootView, msgRequestAccept,
          msgRequestAcceptIcon, msgRequestAcceptText, msgRequestReject, msgRequestText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // first three lookups succeed and msg_request_reject is absent, the message ends with the name
    // of id/msg_request_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
