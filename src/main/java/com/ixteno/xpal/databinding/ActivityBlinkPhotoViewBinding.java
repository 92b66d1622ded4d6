/*
 * View binding for the activity_blink_photo_view layout, whose FrameLayout root holds a counter
 * TextView, a flag LinearLayout and a photo ImageView. inflate creates the view tree, optionally
 * adds it to a parent, then calls bind. bind looks up the three children in that order. mainFrame
 * is the root itself rather than a child. A missing child stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityBlinkPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blinkCounter;

  @NonNull
  public final LinearLayout blinkFlag;

  @NonNull
  public final ImageView blinkPhoto;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private ActivityBlinkPhotoViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blinkCounter, @NonNull LinearLayout blinkFlag,
      @NonNull ImageView blinkPhoto, @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.blinkCounter = blinkCounter;
    this.blinkFlag = blinkFlag;
    this.blinkPhoto = blinkPhoto;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlinkPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlinkPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the tree only once. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_blink_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlinkPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all failed lookups one exit, and id records which view was absent.
    missingId: {
      id = R.id.blink_counter;
      TextView blinkCounter = ViewBindings.findChildViewById(rootView, id);
      if (blinkCounter == null) {
        break missingId;
      }

      id = R.id.blink_flag;
      LinearLayout blinkFlag = ViewBindings.findChildViewById(rootView, id);
      if (blinkFlag == null) {
        break missingId;
      }

      // Checked last among the children, so the error names blink_photo only when the counter and
      // the flag were both found.
      id = R.id.blink_photo;
      ImageView blinkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (blinkPhoto == null) {
        break missingId;
      }

      // mainFrame is the root cast directly, so it and getRoot refer to the same FrameLayout. A
      // root of another type throws ClassCastException here.
      FrameLayout mainFrame = (FrameLayout) rootView;

      // rootView is passed twice, once as the root and once as mainFrame.
      return new ActivityBlinkPhotoViewBinding((FrameLayout) rootView, blinkCounter, blinkFlag,
          blinkPhoto, mainFrame);
    }
    // Runs only after an early break, and it turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
