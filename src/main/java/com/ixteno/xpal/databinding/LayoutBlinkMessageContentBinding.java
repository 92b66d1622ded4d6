/*
 * Binds the layout_blink_message_content layout, whose root is a FrameLayout, to five child views.
 * inflate builds the tree and calls bind. bind looks up blink_msg_image, blink_msg_image_mask,
 * blink_msg_lighting, blink_msg_lighting_icon and blink_msg_lighting_tip, in that order, and
 * constructs the binding only when all are present.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutBlinkMessageContentBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other bindings here, this root is a FrameLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blinkMsgImage;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View blinkMsgImageMask;

  /**
   * Bound as its own RelativeLayout; the icon and tip are bound as separate fields.
   */
  @NonNull
  public final RelativeLayout blinkMsgLighting;

  @NonNull
  public final ImageView blinkMsgLightingIcon;

  @NonNull
  public final TextView blinkMsgLightingTip;

  private LayoutBlinkMessageContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blinkMsgImage, @NonNull View blinkMsgImageMask,
      @NonNull RelativeLayout blinkMsgLighting, @NonNull ImageView blinkMsgLightingIcon,
      @NonNull TextView blinkMsgLightingTip) {
    this.rootView = rootView;
    this.blinkMsgImage = blinkMsgImage;
    this.blinkMsgImageMask = blinkMsgImageMask;
    this.blinkMsgLighting = blinkMsgLighting;
    this.blinkMsgLightingIcon = blinkMsgLightingIcon;
    this.blinkMsgLightingTip = blinkMsgLightingTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlinkMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlinkMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is this layout's FrameLayout root; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.layout_blink_message_content, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlinkMessageContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.blink_msg_image;
      ImageView blinkMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (blinkMsgImage == null) {
        break missingId;
      }

      id = R.id.blink_msg_image_mask;
      View blinkMsgImageMask = ViewBindings.findChildViewById(rootView, id);
      if (blinkMsgImageMask == null) {
        break missingId;
      }

      id = R.id.blink_msg_lighting;
      RelativeLayout blinkMsgLighting = ViewBindings.findChildViewById(rootView, id);
      if (blinkMsgLighting == null) {
        break missingId;
      }

      id = R.id.blink_msg_lighting_icon;
      ImageView blinkMsgLightingIcon = ViewBindings.findChildViewById(rootView, id);
      if (blinkMsgLightingIcon == null) {
        break missingId;
      }

      id = R.id.blink_msg_lighting_tip;
      TextView blinkMsgLightingTip = ViewBindings.findChildViewById(rootView, id);
      if (blinkMsgLightingTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new LayoutBlinkMessageContentBinding((FrameLayout) rootView, blinkMsgImage,
          blinkMsgImageMask, blinkMsgLighting, blinkMsgLightingIcon, blinkMsgLightingTip);
    }
    // id holds the first id not found. For example, if blink_msg_lighting is missing, two lookups
    // succeed, the third breaks out, and the message names blink_msg_lighting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
