/*
 * Holds typed references to the seven required child views of the layout_fb_reply_user layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks each child up by
 * ID under the root and builds the instance through the private constructor. An instance therefore
 * only exists once every lookup has succeeded. Nothing is stored beyond these final references.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutFbReplyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final ImageView fbReplyAvatar;

  @NonNull
  public final RelativeLayout fbReplyImages;

  @NonNull
  public final TextView fbReplyText;

  @NonNull
  public final TextView fbReplyTime;

  /**
   * Private, so bind is the only way to create an instance and every field is known to be
   * non-null.
   */
  private LayoutFbReplyUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbImage1,
      @NonNull ImageView fbImage2, @NonNull ImageView fbImage3,
      @NonNull ImageView fbReplyAvatar, @NonNull RelativeLayout fbReplyImages,
      @NonNull TextView fbReplyText, @NonNull TextView fbReplyTime) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbReplyAvatar = fbReplyAvatar;
    this.fbReplyImages = fbReplyImages;
    this.fbReplyText = fbReplyText;
    this.fbReplyTime = fbReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbReplyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbReplyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and it
    // keeps the inflated root as the return value; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_fb_reply_user, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbReplyUserBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the failed ID. If fb_image_1
    // and fb_image_2 are found but fb_image_3 is not, the message names fb_image_3 and the four
    // later lookups never run.
    missingId: {
      id = R.id.fb_image_1;
      ImageView fbImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage1 == null) {
        break missingId;
      }

      id = R.id.fb_image_2;
      ImageView fbImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage2 == null) {
        break missingId;
      }

      id = R.id.fb_image_3;
      ImageView fbImage3 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage3 == null) {
        break missingId;
      }

      id = R.id.fb_reply_avatar;
      ImageView fbReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyAvatar == null) {
        break missingId;
      }

      id = R.id.fb_reply_images;
      RelativeLayout fbReplyImages = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyImages == null) {
        break missingId;
      }

      id = R.id.fb_reply_text;
      TextView fbReplyText = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyText == null) {
        break missingId;
      }

      id = R.id.fb_reply_time;
      TextView fbReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // children exist.
      return new LayoutFbReplyUserBinding((LinearLayout) rootView, fbImage1, fbImage2, fbImage3,
          fbReplyAvatar, fbReplyImages, fbReplyText, fbReplyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
