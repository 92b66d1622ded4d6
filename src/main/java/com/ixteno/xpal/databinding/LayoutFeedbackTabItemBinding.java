/*
 * Holds typed references to the four required child views of the layout_feedback_tab_item layout,
 * rooted at a RelativeLayout. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves each child by ID and constructs the instance only when all four exist. Two of the
 * children are kept as plain View, so any view type with those IDs is accepted.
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

public final class LayoutFeedbackTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View feedbackIndicator;

  @NonNull
  public final TextView feedbackTabTitle;

  @NonNull
  public final RelativeLayout feedbackTopFr;

  @NonNull
  public final View tabIndicator;

  private LayoutFeedbackTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View feedbackIndicator, @NonNull TextView feedbackTabTitle,
      @NonNull RelativeLayout feedbackTopFr, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.feedbackIndicator = feedbackIndicator;
    this.feedbackTabTitle = feedbackTabTitle;
    this.feedbackTopFr = feedbackTopFr;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done by hand so the returned view
    // stays the inflated root.
    View root = inflater.inflate(R.layout.layout_feedback_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackTabItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view. If only
    // tab_indicator is absent, the first three are found and the message names tab_indicator.
    missingId: {
      id = R.id.feedback_indicator;
      View feedbackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIndicator == null) {
        break missingId;
      }

      id = R.id.feedback_tab_title;
      TextView feedbackTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTabTitle == null) {
        break missingId;
      }

      id = R.id.feedback_top_fr;
      RelativeLayout feedbackTopFr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTopFr == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout.
      return new LayoutFeedbackTabItemBinding((RelativeLayout) rootView, feedbackIndicator,
          feedbackTabTitle, feedbackTopFr, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
