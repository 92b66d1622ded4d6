/*
 * Binds the layout_fb_reply_owner layout to typed final fields. Those fields are three image
 * views, an avatar, two RelativeLayout containers and two text views, all under a LinearLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which can also be
 * called on an existing view. bind looks up each of the eight child ids in order and throws on the
 * first one it cannot find. A returned binding therefore always has every field set.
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

public final class LayoutFbReplyOwnerBinding implements ViewBinding {
  /**
   * The root given to bind, which must be a LinearLayout because bind casts it.
   */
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
  public final RelativeLayout fbReplyContent;

  @NonNull
  public final RelativeLayout fbReplyImages;

  @NonNull
  public final TextView fbReplyText;

  @NonNull
  public final TextView fbReplyTime;

  /**
   * Private, so objects are built only by bind, once all eight lookups have succeeded.
   */
  private LayoutFbReplyOwnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbImage1,
      @NonNull ImageView fbImage2, @NonNull ImageView fbImage3, @NonNull ImageView fbReplyAvatar,
      @NonNull RelativeLayout fbReplyContent, @NonNull RelativeLayout fbReplyImages,
      @NonNull TextView fbReplyText, @NonNull TextView fbReplyTime) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbReplyAvatar = fbReplyAvatar;
    this.fbReplyContent = fbReplyContent;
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
  public static LayoutFbReplyOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbReplyOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false keeps the returned view as the layout's
    // root, which bind then searches.
    View root = inflater.inflate(R.layout.layout_fb_reply_owner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are searched in order, fb_image_1 through fb_reply_time, and the first miss ends the
   * search. For example, if fb_image_2 is absent, the exception names fb_image_2, and fb_image_3
   * and the later ids are never checked.
   */
  @NonNull
  public static LayoutFbReplyOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.fb_reply_content;
      RelativeLayout fbReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyContent == null) {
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

      // Reached only when all eight child views were found. This is where a root that is not a
      // LinearLayout would fail the cast.
      return new LayoutFbReplyOwnerBinding((LinearLayout) rootView, fbImage1, fbImage2, fbImage3,
          fbReplyAvatar, fbReplyContent, fbReplyImages, fbReplyText, fbReplyTime);
    }
    // id was set just before the failed lookup, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
