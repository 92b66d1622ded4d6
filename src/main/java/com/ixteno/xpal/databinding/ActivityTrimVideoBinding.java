/*
 * Gives typed access to the views of the activity_trim_video layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds each required descendant by id and
 * hands them all to the private constructor. The outermost view is taken to be a LinearLayout. If
 * any lookup comes back null, bind throws a NullPointerException naming the first absent id, so no
 * half-filled binding is ever returned.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.GlVideoView;

/**
 * Only bind creates instances, through the private constructor, so each one wraps a tree in which
 * all eleven looked-up children were present.
 */
public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, kept private and returned by getRoot; it is the same object stored
   * in trimVRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final TextView llCancel;

  @NonNull
  public final TextView llOk;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout trimVRoot;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView,
      @NonNull GlVideoView glsurfaceview, @NonNull LinearLayout idSeekBarLayout,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull TextView llCancel, @NonNull TextView llOk, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTrimContainer, @NonNull ImageView positionIcon,
      @NonNull LinearLayout trimVRoot, @NonNull TextView videoShootTip,
      @NonNull RecyclerView videoThumbListview) {
    this.rootView = rootView;
    this.glsurfaceview = glsurfaceview;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llCancel = llCancel;
    this.llOk = llOk;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.trimVRoot = trimVRoot;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout parameters and the
    // addView below does any attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // Lookups run in field-name order, so if both ll_ok and positionIcon are missing, the error
    // names ll_ok.
    missingId: {
      id = R.id.glsurfaceview;
      // findChildViewById searches the root's descendants. The result is cast to the declared type
      // on assignment, so a view of another class under this id throws ClassCastException instead.
      GlVideoView glsurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      TextView llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      TextView llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search does not match the
      // root itself. A root that is not a LinearLayout throws ClassCastException here, but only
      // once the nine lookups before it have succeeded.
      LinearLayout trimVRoot = (LinearLayout) rootView;

      id = R.id.video_shoot_tip;
      TextView videoShootTip = ViewBindings.findChildViewById(rootView, id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbListview == null) {
        break missingId;
      }

      return new ActivityTrimVideoBinding((LinearLayout) rootView, glsurfaceview, idSeekBarLayout,
          layout, layoutSurfaceView, llCancel, llOk, llTab, llTrimContainer, positionIcon,
          trimVRoot, videoShootTip, videoThumbListview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
