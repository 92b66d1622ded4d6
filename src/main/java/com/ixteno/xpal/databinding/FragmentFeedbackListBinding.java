/*
 * Binds the fragment_feedback_list layout, whose RelativeLayout root has a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout and an ImageView among its descendants. inflate creates the tree
 * and calls bind. bind fetches the four views by ID in order and throws a NullPointerException
 * naming the first absent one. Otherwise it passes them to the private constructor, and the
 * resulting fields never change afterwards.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout feedbackListLayout;

  @NonNull
  public final RecyclerView feedbackListView;

  /**
   * feedbackNoData and feedbackListView are both required, so bind fails unless the layout
   * contains both; which of them is visible is up to the caller.
   */
  @NonNull
  public final LinearLayout feedbackNoData;

  @NonNull
  public final ImageView feedbackNoDataIcon;

  private FragmentFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout feedbackListLayout, @NonNull RecyclerView feedbackListView,
      @NonNull LinearLayout feedbackNoData, @NonNull ImageView feedbackNoDataIcon) {
    this.rootView = rootView;
    this.feedbackListLayout = feedbackListLayout;
    this.feedbackListView = feedbackListView;
    this.feedbackNoData = feedbackNoData;
    this.feedbackNoDataIcon = feedbackNoDataIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_list_layout;
      SmartRefreshLayout feedbackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListLayout == null) {
        break missingId;
      }

      id = R.id.feedback_list_view;
      RecyclerView feedbackListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListView == null) {
        break missingId;
      }

      id = R.id.feedback_no_data;
      LinearLayout feedbackNoData = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoData == null) {
        break missingId;
      }

      id = R.id.feedback_no_data_icon;
      ImageView feedbackNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoDataIcon == null) {
        break missingId;
      }

      // Reached once all four lookups returned views; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentFeedbackListBinding((RelativeLayout) rootView, feedbackListLayout,
          feedbackListView, feedbackNoData, feedbackNoDataIcon);
    }
    // id still holds the ID of the failed lookup, so getResourceName yields a name such as
    // com.ixteno.xpal:id/feedback_no_data for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
