/*
 * Holds typed references to the eight required child views of the layout_feedback_item layout,
 * whose root is a RelativeLayout. Either inflate overload inflates the layout and hands the root
 * to bind, which looks up every child by ID and only then calls the private constructor, so each
 * public field is non-null. The lookups run in alphabetical order of ID name, which decides which
 * missing view is reported.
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

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fbContent;

  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final RelativeLayout fbImages;

  @NonNull
  public final TextView fbStatus;

  @NonNull
  public final TextView fbTime;

  @NonNull
  public final TextView fbTitle;

  /**
   * Only bind calls this, after all eight lookups have returned a view.
   */
  private LayoutFeedbackItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fbContent,
      @NonNull ImageView fbImage1, @NonNull ImageView fbImage2, @NonNull ImageView fbImage3,
      @NonNull RelativeLayout fbImages, @NonNull TextView fbStatus, @NonNull TextView fbTime,
      @NonNull TextView fbTitle) {
    this.rootView = rootView;
    this.fbContent = fbContent;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbImages = fbImages;
    this.fbStatus = fbStatus;
    this.fbTime = fbTime;
    this.fbTitle = fbTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself; parent is
    // only used here for layout params.
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the last ID tried. If fb_content through fb_images are found but
    // fb_status is not, the exception names fb_status, and fb_time and fb_title are never looked
    // up.
    missingId: {
      id = R.id.fb_content;
      TextView fbContent = ViewBindings.findChildViewById(rootView, id);
      if (fbContent == null) {
        break missingId;
      }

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

      id = R.id.fb_images;
      RelativeLayout fbImages = ViewBindings.findChildViewById(rootView, id);
      if (fbImages == null) {
        break missingId;
      }

      id = R.id.fb_status;
      TextView fbStatus = ViewBindings.findChildViewById(rootView, id);
      if (fbStatus == null) {
        break missingId;
      }

      id = R.id.fb_time;
      TextView fbTime = ViewBindings.findChildViewById(rootView, id);
      if (fbTime == null) {
        break missingId;
      }

      id = R.id.fb_title;
      TextView fbTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout.
      return new LayoutFeedbackItemBinding((RelativeLayout) rootView, fbContent, fbImage1, fbImage2,
          fbImage3, fbImages, fbStatus, fbTime, fbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
