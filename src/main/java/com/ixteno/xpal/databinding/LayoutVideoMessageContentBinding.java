/*
 * Binds a layout with a FrameLayout root that holds a duration TextView and a thumbnail ImageView.
 * Both inflate overloads hand the new root to bind. bind resolves the two children and either
 * returns a complete binding or throws, naming the first ID it could not find.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVideoMessageContentBinding implements ViewBinding {
  // rootView is FrameLayout
  private final FrameLayout rootView;

  public final TextView vMsgDuration;

  public final ImageView vMsgThumbnail;

  private LayoutVideoMessageContentBinding(FrameLayout rootView, TextView vMsgDuration,
      ImageView vMsgThumbnail) {
    this.rootView = rootView;
    this.vMsgDuration = vMsgDuration;
    this.vMsgThumbnail = vMsgThumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutVideoMessageContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVideoMessageContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater attaches nothing itself; attachToParent triggers addView afterwards, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVideoMessageContentBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run duration first, then thumbnail. If both are absent, the message names only
    // v_msg_duration, because the break skips the second lookup.
    missingId: {
      id = R.id.v_msg_duration;
      TextView vMsgDuration = ViewBindings.findChildViewById(rootView, id);
      if (vMsgDuration == null) {
        break missingId;
      }

      id = R.id.v_msg_thumbnail;
      ImageView vMsgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vMsgThumbnail == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown.
      return new LayoutVideoMessageContentBinding((FrameLayout) rootView, vMsgDuration,
          vMsgThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
