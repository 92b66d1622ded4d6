/*
 * Binds the activity_home_classic layout: a TabLayout used as the bottom navigator, a FrameLayout
 * for the main content, and the root. inflate builds the tree and passes it to bind. bind looks
 * both children up by ID and throws a NullPointerException naming the first missing one before any
 * instance is made.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout homeBottomNavigator;

  @NonNull
  public final FrameLayout homeMainFrame;

  /**
   * Holds the same object as rootView; bind takes it from the cast root.
   */
  @NonNull
  public final RelativeLayout homeRoot;

  private ActivityHomeClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout homeBottomNavigator, @NonNull FrameLayout homeMainFrame,
      @NonNull RelativeLayout homeRoot) {
    this.rootView = rootView;
    this.homeBottomNavigator = homeBottomNavigator;
    this.homeMainFrame = homeMainFrame;
    this.homeRoot = homeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeClassicBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction; id then holds the ID of the view not found.
    missingId: {
      id = R.id.home_bottom_navigator;
      TabLayout homeBottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigator == null) {
        break missingId;
      }

      id = R.id.home_main_frame;
      FrameLayout homeMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeMainFrame == null) {
        break missingId;
      }

      // No lookup and no failure case: the root always exists.
      RelativeLayout homeRoot = (RelativeLayout) rootView;

      return new ActivityHomeClassicBinding((RelativeLayout) rootView, homeBottomNavigator,
          homeMainFrame, homeRoot);
    }
    // Converts the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
