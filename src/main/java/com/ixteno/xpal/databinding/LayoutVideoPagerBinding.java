/*
 * Binds a ConstraintLayout-rooted layout that holds a play button ImageView, a Lottie loading
 * animation view and a CenterCropVideoView. inflate builds the view tree and passes its root to
 * bind. bind resolves the three children by ID in order and throws on the first one that is
 * absent, so every returned binding has all three views set.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CenterCropVideoView;

public final class LayoutVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LottieAnimationView videoLoading;

  /**
   * The view found at R.id.video_view must be a CenterCropVideoView, since the lookup result is
   * assigned to this type.
   */
  @NonNull
  public final CenterCropVideoView videoView;

  private LayoutVideoPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playBtn,
      @NonNull LottieAnimationView videoLoading, @NonNull CenterCropVideoView videoView) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.videoLoading = videoLoading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. A true attachToParent calls addView on it,
    // so the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is play_btn, video_loading, video_view. With play_btn present and video_loading
    // missing, id stays R.id.video_loading and video_view is never looked up.
    missingId: {
      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.video_loading;
      LottieAnimationView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_view;
      CenterCropVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutVideoPagerBinding((ConstraintLayout) rootView, playBtn, videoLoading,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
