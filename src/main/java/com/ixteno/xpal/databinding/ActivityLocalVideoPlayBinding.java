/*
 * Binds the activity_local_video_play layout, whose root is a FrameLayout, to typed fields for its
 * ImageViews, the confirm FrameLayout and the TextureView. inflate creates the view tree and hands
 * it to bind. bind resolves every child by ID in a fixed order, then either builds the binding or
 * throws naming the first ID it could not find. All fields are final once the binding is built.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityLocalVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioSwitch;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final FrameLayout confirmFr;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final TextureView videoView;

  private ActivityLocalVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioSwitch, @NonNull ImageView cancelBtn, @NonNull ImageView confirmBtn,
      @NonNull FrameLayout confirmFr, @NonNull FrameLayout fl, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull ImageView videoClose, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.confirmFr = confirmFr;
    this.fl = fl;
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
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. It is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so on any break id holds the ID that failed. For
    // example, if audio_switch is found but cancel_btn is not, the error names cancel_btn.
    missingId: {
      id = R.id.audio_switch;
      ImageView audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_fr;
      FrameLayout confirmFr = ViewBindings.findChildViewById(rootView, id);
      if (confirmFr == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout fl = (FrameLayout) rootView;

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
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every view passed to the constructor is
      // non-null.
      return new ActivityLocalVideoPlayBinding((FrameLayout) rootView, audioSwitch, cancelBtn,
          confirmBtn, confirmFr, fl, ivPlay, ivThumb, videoClose, videoView);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
