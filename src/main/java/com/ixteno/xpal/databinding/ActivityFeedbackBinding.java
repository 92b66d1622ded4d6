/*
 * Binds the activity_feedback layout to typed fields. inflate builds the tree and passes it to
 * bind, which looks up five required children by ID. It fails with a NullPointerException naming
 * the first one not found, and otherwise builds the instance. The root itself is exposed twice,
 * through getRoot and through feedbackRoot, which hold the same object.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedbackBack;

  @NonNull
  public final FrameLayout feedbackFrame;

  /**
   * Not looked up by ID: bind fills it with the root view cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout feedbackRoot;

  @NonNull
  public final RelativeLayout feedbackTabFr;

  @NonNull
  public final TabLayout feedbackTabs;

  @NonNull
  public final RelativeLayout feedbackTitle;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedbackBack, @NonNull FrameLayout feedbackFrame,
      @NonNull RelativeLayout feedbackRoot, @NonNull RelativeLayout feedbackTabFr,
      @NonNull TabLayout feedbackTabs, @NonNull RelativeLayout feedbackTitle) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackFrame = feedbackFrame;
    this.feedbackRoot = feedbackRoot;
    this.feedbackTabFr = feedbackTabFr;
    this.feedbackTabs = feedbackTabs;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives one path for both cases. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id at the first
    // missing view.
    missingId: {
      id = R.id.feedback_back;
      ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      id = R.id.feedback_frame;
      FrameLayout feedbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFrame == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it is taken between two lookups without
      // touching id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout feedbackRoot = (RelativeLayout) rootView;

      id = R.id.feedback_tab_fr;
      RelativeLayout feedbackTabFr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTabFr == null) {
        break missingId;
      }

      id = R.id.feedback_tabs;
      TabLayout feedbackTabs = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTabs == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      RelativeLayout feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackBack, feedbackFrame,
          feedbackRoot, feedbackTabFr, feedbackTabs, feedbackTitle);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
