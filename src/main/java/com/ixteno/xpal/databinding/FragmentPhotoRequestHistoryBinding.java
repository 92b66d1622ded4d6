/*
 * Inflates the photo request history layout and keeps typed references to its back ImageView,
 * FrameLayout and TabLayout. Both inflate methods end in bind, which looks each view up, fails on
 * the first one that is absent, and is the only caller of the private constructor, so every
 * instance has all fields set.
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

public final class FragmentPhotoRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView linkBack;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TabLayout topTabs;

  private FragmentPhotoRequestHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView linkBack, @NonNull FrameLayout mainFrame, @NonNull TabLayout topTabs) {
    this.rootView = rootView;
    this.linkBack = linkBack;
    this.mainFrame = mainFrame;
    this.topTabs = topTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind needs; attaching is
    // done by hand below, and attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_photo_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoRequestHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with main_frame and top_tabs both absent, the search stops at main_frame and only
    // that name reaches the exception.
    missingId: {
      id = R.id.link_back;
      ImageView linkBack = ViewBindings.findChildViewById(rootView, id);
      if (linkBack == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.top_tabs;
      TabLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentPhotoRequestHistoryBinding((RelativeLayout) rootView, linkBack, mainFrame,
          topTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
