/*
 * Wraps the inflated activity_video_play layout, a FrameLayout root holding six child views found
 * by ID, including a LottieAnimationView and a CenterCropVideoView. inflate builds the view tree
 * and hands it to bind. bind fills every field and returns a binding only when all six lookups
 * succeed; otherwise it throws, naming the first ID not found. Once built, the fields are final
 * references that callers use directly.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CenterCropVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioSwitch;

  /**
   * Unlike the other fields, this is not a child but the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final CenterCropVideoView videoView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioSwitch,
      @NonNull FrameLayout fl, @NonNull LottieAnimationView ivLoading, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull ImageView videoClose,
      @NonNull CenterCropVideoView videoView) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.fl = fl;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.videoClose = videoClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params; attachToRoot is false,
   * and the optional addView below does the attaching instead, so attachToParent true with a null
   * parent fails.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_video_play or an equivalent tree: a root that is not a
   * FrameLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still holds the ID that was not found and the code after the block can report it.
    missingId: {
      id = R.id.audio_switch;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing under it has this ID; the result is cast to the declared type.
      ImageView audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      // The root is taken as fl with no lookup, so this step cannot break out; it sits between the
      // lookups in the same order as the constructor parameters.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.video_close;
      ImageView videoClose = ViewBindings.findChildViewById(rootView, id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.videoView;
      CenterCropVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every @NonNull field of the new
      // binding holds a real view.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, audioSwitch, fl, ivLoading,
          ivPlay, ivThumb, videoClose, videoView);
    }
    // getResourceName turns the integer ID into its full resource name, package, type and entry,
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
