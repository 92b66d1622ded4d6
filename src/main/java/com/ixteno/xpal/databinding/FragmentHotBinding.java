/*
 * Holds typed references to six required children of the fragment_hot layout alongside its
 * RelativeLayout root. Both inflate overloads build the tree from R.layout.fragment_hot and hand
 * its root to bind. bind looks up each child by ID in a fixed order and throws at the first one it
 * cannot find. Only when every lookup succeeds does bind call the private constructor, so a
 * returned instance holds no null references.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentHotBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, stored by plain
   * assignment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hotMainFrame;

  @NonNull
  public final RelativeLayout hotTopBar;

  @NonNull
  public final ImageView hotTopFilterIcon;

  @NonNull
  public final TabLayout hotTopTab;

  @NonNull
  public final ImageView hotTopUndoIcon;

  @NonNull
  public final TextView quarterTopTip;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hotMainFrame, @NonNull RelativeLayout hotTopBar,
      @NonNull ImageView hotTopFilterIcon, @NonNull TabLayout hotTopTab,
      @NonNull ImageView hotTopUndoIcon, @NonNull TextView quarterTopTip) {
    this.rootView = rootView;
    this.hotMainFrame = hotMainFrame;
    this.hotTopBar = hotTopBar;
    this.hotTopFilterIcon = hotTopFilterIcon;
    this.hotTopTab = hotTopTab;
    this.hotTopUndoIcon = hotTopUndoIcon;
    this.quarterTopTip = quarterTopTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root. Attaching happens
    // separately below, which keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. For
      // example, if hot_main_frame is found and hot_top_bar is absent, control leaves the block
      // holding R.id.hot_top_bar and the remaining four children are never searched.
      id = R.id.hot_main_frame;
      RelativeLayout hotMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (hotMainFrame == null) {
        break missingId;
      }

      id = R.id.hot_top_bar;
      RelativeLayout hotTopBar = ViewBindings.findChildViewById(rootView, id);
      if (hotTopBar == null) {
        break missingId;
      }

      id = R.id.hot_top_filter_icon;
      ImageView hotTopFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotTopFilterIcon == null) {
        break missingId;
      }

      id = R.id.hot_top_tab;
      TabLayout hotTopTab = ViewBindings.findChildViewById(rootView, id);
      if (hotTopTab == null) {
        break missingId;
      }

      id = R.id.hot_top_undo_icon;
      ImageView hotTopUndoIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotTopUndoIcon == null) {
        break missingId;
      }

      id = R.id.quarter_top_tip;
      TextView quarterTopTip = ViewBindings.findChildViewById(rootView, id);
      if (quarterTopTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentHotBinding((RelativeLayout) rootView, hotMainFrame, hotTopBar,
          hotTopFilterIcon, hotTopTab, hotTopUndoIcon, quarterTopTip);
    }
    // Reached only through a break; getResourceName turns the integer in id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
