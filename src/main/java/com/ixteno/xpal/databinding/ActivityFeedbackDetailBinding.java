/*
 * Gives typed access to the views of the activity_feedback_detail layout: three image views, an
 * app bar, close and reply controls, text fields for content, subtitle and time, a RecyclerView
 * for replies and several containers. inflate produces the view tree and forwards it to bind. bind
 * resolves twelve children by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that carries that view's resource name. When all are present, it also
 * reuses the root as feedbackRoot and constructs the instance, whose final fields are set once.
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

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three image fields are separate required views, each with its own ID; bind fails if any
   * one of them is absent from the layout.
   */
  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final AppBarLayout feedbackDetailAppbar;

  @NonNull
  public final ImageView feedbackDetailClose;

  @NonNull
  public final TextView feedbackDetailContent;

  @NonNull
  public final RelativeLayout feedbackDetailImages;

  @NonNull
  public final TextView feedbackDetailReplyButton;

  @NonNull
  public final TextView feedbackDetailSubTitle;

  @NonNull
  public final TextView feedbackDetailTime;

  @NonNull
  public final RelativeLayout feedbackDetailTop;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView feedbackReplies;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout feedbackRoot;

  /**
   * Private, so the only route to an instance is bind after all twelve lookups succeeded.
   */
  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fbImage1, @NonNull ImageView fbImage2, @NonNull ImageView fbImage3,
      @NonNull AppBarLayout feedbackDetailAppbar, @NonNull ImageView feedbackDetailClose,
      @NonNull TextView feedbackDetailContent, @NonNull RelativeLayout feedbackDetailImages,
      @NonNull TextView feedbackDetailReplyButton, @NonNull TextView feedbackDetailSubTitle,
      @NonNull TextView feedbackDetailTime, @NonNull RelativeLayout feedbackDetailTop,
      @NonNull RecyclerView feedbackReplies, @NonNull RelativeLayout feedbackRoot) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.feedbackDetailAppbar = feedbackDetailAppbar;
    this.feedbackDetailClose = feedbackDetailClose;
    this.feedbackDetailContent = feedbackDetailContent;
    this.feedbackDetailImages = feedbackDetailImages;
    this.feedbackDetailReplyButton = feedbackDetailReplyButton;
    this.feedbackDetailSubTitle = feedbackDetailSubTitle;
    this.feedbackDetailTime = feedbackDetailTime;
    this.feedbackDetailTop = feedbackDetailTop;
    this.feedbackReplies = feedbackReplies;
    this.feedbackRoot = feedbackRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. Attaching happens separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the constructor call to the error path, with id naming the view
    // that was not found.
    missingId: {
      // Lookups search below the root by ID. Order matters only for which missing view gets
      // reported when several are absent.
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

      id = R.id.feedback_detail_appbar;
      AppBarLayout feedbackDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailAppbar == null) {
        break missingId;
      }

      id = R.id.feedback_detail_close;
      ImageView feedbackDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailClose == null) {
        break missingId;
      }

      id = R.id.feedback_detail_content;
      TextView feedbackDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailContent == null) {
        break missingId;
      }

      id = R.id.feedback_detail_images;
      RelativeLayout feedbackDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailImages == null) {
        break missingId;
      }

      id = R.id.feedback_detail_reply_button;
      TextView feedbackDetailReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailReplyButton == null) {
        break missingId;
      }

      id = R.id.feedback_detail_sub_title;
      TextView feedbackDetailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.feedback_detail_time;
      TextView feedbackDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailTime == null) {
        break missingId;
      }

      id = R.id.feedback_detail_top;
      RelativeLayout feedbackDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailTop == null) {
        break missingId;
      }

      id = R.id.feedback_replies;
      RecyclerView feedbackReplies = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplies == null) {
        break missingId;
      }

      // Done after the lookups and without changing id, as the root itself cannot be missing.
      RelativeLayout feedbackRoot = (RelativeLayout) rootView;

      // The root is cast again here for the rootView parameter, giving rootView and feedbackRoot
      // the same object.
      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, fbImage1, fbImage2,
          fbImage3, feedbackDetailAppbar, feedbackDetailClose, feedbackDetailContent,
          feedbackDetailImages, feedbackDetailReplyButton, feedbackDetailSubTitle,
          feedbackDetailTime, feedbackDetailTop, feedbackReplies, feedbackRoot);
    }
    // Resolves the failed ID to its resource name, for example a name ending in feedback_replies
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
