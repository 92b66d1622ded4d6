/*
 * Binds the activity_feedback_reply layout: a close image, a FrameLayout main area, a top bar
 * container, and the root itself. inflate creates the tree and delegates to bind. bind finds the
 * three children by ID and throws a NullPointerException naming the first one missing; otherwise
 * it returns an instance whose fields are all non-null.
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

public final class ActivityFeedbackReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedbackReplyClose;

  @NonNull
  public final FrameLayout feedbackReplyMain;

  @NonNull
  public final RelativeLayout feedbackReplyTop;

  /**
   * Refers to the same object as rootView, taken from the root cast rather than an ID lookup.
   */
  @NonNull
  public final RelativeLayout feedbackRoot;

  private ActivityFeedbackReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedbackReplyClose, @NonNull FrameLayout feedbackReplyMain,
      @NonNull RelativeLayout feedbackReplyTop, @NonNull RelativeLayout feedbackRoot) {
    this.rootView = rootView;
    this.feedbackReplyClose = feedbackReplyClose;
    this.feedbackReplyMain = feedbackReplyMain;
    this.feedbackReplyTop = feedbackReplyTop;
    this.feedbackRoot = feedbackRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.activity_feedback_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can report which one failed.
    missingId: {
      id = R.id.feedback_reply_close;
      ImageView feedbackReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyClose == null) {
        break missingId;
      }

      id = R.id.feedback_reply_main;
      FrameLayout feedbackReplyMain = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyMain == null) {
        break missingId;
      }

      id = R.id.feedback_reply_top;
      RelativeLayout feedbackReplyTop = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyTop == null) {
        break missingId;
      }

      // The root is always present, so this step has no failure branch.
      RelativeLayout feedbackRoot = (RelativeLayout) rootView;

      return new ActivityFeedbackReplyBinding((RelativeLayout) rootView, feedbackReplyClose,
          feedbackReplyMain, feedbackReplyTop, feedbackRoot);
    }
    // getResourceName gives the readable ID name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
