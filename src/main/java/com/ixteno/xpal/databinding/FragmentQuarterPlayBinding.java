/*
 * Inflates the quarter play layout and holds typed references to twelve views under its
 * RelativeLayout root: four TextViews, a TextSeekBar, an ImageView, a LottieAnimationView, a
 * NoSwipeViewPager and four RelativeLayouts. Either inflate method produces an unattached root,
 * optionally adds it to a parent, and passes it to bind. bind looks up all twelve ids in a fixed
 * order and stops at the first missing one. It calls the private constructor only when every
 * lookup succeeds, so callers never get a partly filled instance, and the object does not change
 * after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.NoSwipeViewPager;
import com.tson.text.seekbar.TextSeekBar;

public final class FragmentQuarterPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextSeekBar distanceSeekbar;

  @NonNull
  public final RelativeLayout hotTopBar;

  @NonNull
  public final TextView playNextButton;

  @NonNull
  public final ImageView playNextButtonBg;

  @NonNull
  public final TextView playNextTip;

  @NonNull
  public final TextView playNextTipBtn;

  @NonNull
  public final RelativeLayout playNextTipFr;

  @NonNull
  public final LottieAnimationView quarterPlayAnim;

  @NonNull
  public final RelativeLayout quarterPlayAnimFr;

  @NonNull
  public final RelativeLayout quarterPlayInfo;

  @NonNull
  public final NoSwipeViewPager quarterPlayPv;

  /**
   * The parameters are positional and many share a type, four TextViews and four RelativeLayouts,
   * so reordering them here or in the call from bind would swap fields without any compile error.
   */
  private FragmentQuarterPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distanceLabel, @NonNull TextSeekBar distanceSeekbar,
      @NonNull RelativeLayout hotTopBar, @NonNull TextView playNextButton,
      @NonNull ImageView playNextButtonBg, @NonNull TextView playNextTip,
      @NonNull TextView playNextTipBtn, @NonNull RelativeLayout playNextTipFr,
      @NonNull LottieAnimationView quarterPlayAnim, @NonNull RelativeLayout quarterPlayAnimFr,
      @NonNull RelativeLayout quarterPlayInfo, @NonNull NoSwipeViewPager quarterPlayPv) {
    this.rootView = rootView;
    this.distanceLabel = distanceLabel;
    this.distanceSeekbar = distanceSeekbar;
    this.hotTopBar = hotTopBar;
    this.playNextButton = playNextButton;
    this.playNextButtonBg = playNextButtonBg;
    this.playNextTip = playNextTip;
    this.playNextTipBtn = playNextTipBtn;
    this.playNextTipFr = playNextTipFr;
    this.quarterPlayAnim = quarterPlayAnim;
    this.quarterPlayAnimFr = quarterPlayAnimFr;
    this.quarterPlayInfo = quarterPlayInfo;
    this.quarterPlayPv = quarterPlayPv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuarterPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, addView is skipped and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuarterPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root, which bind needs; with
    // attachToParent true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_quarter_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuarterPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: a layout lacking play_next_tip_btn passes the first six lookups, breaks with id set
    // to play_next_tip_btn, and the five lookups after it never run.
    missingId: {
      id = R.id.distance_label;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distance_seekbar;
      // Each typed lookup casts at the assignment, so a view found under this id that is not a
      // TextSeekBar throws ClassCastException, not the missing-view exception.
      TextSeekBar distanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekbar == null) {
        break missingId;
      }

      id = R.id.hot_top_bar;
      RelativeLayout hotTopBar = ViewBindings.findChildViewById(rootView, id);
      if (hotTopBar == null) {
        break missingId;
      }

      id = R.id.play_next_button;
      TextView playNextButton = ViewBindings.findChildViewById(rootView, id);
      if (playNextButton == null) {
        break missingId;
      }

      id = R.id.play_next_button_bg;
      ImageView playNextButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (playNextButtonBg == null) {
        break missingId;
      }

      id = R.id.play_next_tip;
      TextView playNextTip = ViewBindings.findChildViewById(rootView, id);
      if (playNextTip == null) {
        break missingId;
      }

      id = R.id.play_next_tip_btn;
      TextView playNextTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (playNextTipBtn == null) {
        break missingId;
      }

      id = R.id.play_next_tip_fr;
      RelativeLayout playNextTipFr = ViewBindings.findChildViewById(rootView, id);
      if (playNextTipFr == null) {
        break missingId;
      }

      id = R.id.quarter_play_anim;
      LottieAnimationView quarterPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (quarterPlayAnim == null) {
        break missingId;
      }

      id = R.id.quarter_play_anim_fr;
      RelativeLayout quarterPlayAnimFr = ViewBindings.findChildViewById(rootView, id);
      if (quarterPlayAnimFr == null) {
        break missingId;
      }

      id = R.id.quarter_play_info;
      RelativeLayout quarterPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (quarterPlayInfo == null) {
        break missingId;
      }

      id = R.id.quarter_play_pv;
      NoSwipeViewPager quarterPlayPv = ViewBindings.findChildViewById(rootView, id);
      if (quarterPlayPv == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a RelativeLayout throws ClassCastException
      // after all twelve lookups have passed.
      return new FragmentQuarterPlayBinding((RelativeLayout) rootView, distanceLabel,
          distanceSeekbar, hotTopBar, playNextButton, playNextButtonBg, playNextTip, playNextTipBtn,
          playNextTipFr, quarterPlayAnim, quarterPlayAnimFr, quarterPlayInfo, quarterPlayPv);
    }
    // Only the first missing id is reported, so fixing it can expose the next missing view on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
