/*
 * Holds typed references to the views of the activity_camera layout, so callers reach each child
 * through a field instead of looking up its id. Either inflate overload builds the tree from
 * R.layout.activity_camera and passes it to bind. bind checks each required child id in turn and
 * only then calls the private constructor. The root ConstraintLayout is stored twice: once as
 * rootView for getRoot and once as the cameraRoot field. If any required id is absent, bind throws
 * instead of returning an object with empty fields.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.TimerProgressBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view inside the tree returned by getRoot.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout albumBtn;

  @NonNull
  public final TabLayout bottomTabs;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final RelativeLayout btnCaptureFrame;

  @NonNull
  public final ImageView btnPause;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root instead of
   * looking up a child id.
   */
  @NonNull
  public final ConstraintLayout cameraRoot;

  @NonNull
  public final SurfaceView cameraSurface;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final ConstraintLayout confirmFr;

  @NonNull
  public final RelativeLayout mainTip;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final RelativeLayout photoConfirm;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final ImageView picRetakeBtn;

  @NonNull
  public final TimerProgressBar recordProgress;

  @NonNull
  public final TextView recordTip;

  @NonNull
  public final ImageView retakeBtn;

  /**
   * Stores the references as given; bind is the only caller and passes each one only after its
   * lookup returned non-null.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout albumBtn, @NonNull TabLayout bottomTabs,
      @NonNull ImageView btnCapture, @NonNull RelativeLayout btnCaptureFrame,
      @NonNull ImageView btnPause, @NonNull ConstraintLayout cameraRoot,
      @NonNull SurfaceView cameraSurface, @NonNull ImageView cameraSwitch,
      @NonNull ImageView cancelBtn, @NonNull ImageView closeBtn, @NonNull ImageView confirmBtn,
      @NonNull ConstraintLayout confirmFr, @NonNull RelativeLayout mainTip,
      @NonNull ImageView nextBtn, @NonNull RelativeLayout photoConfirm,
      @NonNull ImageView photoPreview, @NonNull ImageView picRetakeBtn,
      @NonNull TimerProgressBar recordProgress, @NonNull TextView recordTip,
      @NonNull ImageView retakeBtn) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.bottomTabs = bottomTabs;
    this.btnCapture = btnCapture;
    this.btnCaptureFrame = btnCaptureFrame;
    this.btnPause = btnPause;
    this.cameraRoot = cameraRoot;
    this.cameraSurface = cameraSurface;
    this.cameraSwitch = cameraSwitch;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.confirmFr = confirmFr;
    this.mainTip = mainTip;
    this.nextBtn = nextBtn;
    this.photoConfirm = photoConfirm;
    this.photoPreview = photoPreview;
    this.picRetakeBtn = picRetakeBtn;
    this.recordProgress = recordProgress;
    this.recordTip = recordTip;
    this.retakeBtn = retakeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container;
    // use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's layout params
    // while the inflater returns the layout root itself, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field-name order and the first absent one ends the search, so only that id
   * is reported even if later ones are also missing. A found child of a different class than
   * declared fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.album_btn;
      RelativeLayout albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.bottom_tabs;
      TabLayout bottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_capture_frame;
      RelativeLayout btnCaptureFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureFrame == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before camera_surface and the later ids are checked.
      ConstraintLayout cameraRoot = (ConstraintLayout) rootView;

      id = R.id.camera_surface;
      SurfaceView cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_fr;
      ConstraintLayout confirmFr = ViewBindings.findChildViewById(rootView, id);
      if (confirmFr == null) {
        break missingId;
      }

      id = R.id.main_tip;
      RelativeLayout mainTip = ViewBindings.findChildViewById(rootView, id);
      if (mainTip == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.photo_confirm;
      RelativeLayout photoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (photoConfirm == null) {
        break missingId;
      }

      id = R.id.photo_preview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.pic_retake_btn;
      ImageView picRetakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (picRetakeBtn == null) {
        break missingId;
      }

      id = R.id.record_progress;
      TimerProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.record_tip;
      TextView recordTip = ViewBindings.findChildViewById(rootView, id);
      if (recordTip == null) {
        break missingId;
      }

      id = R.id.retake_btn;
      ImageView retakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (retakeBtn == null) {
        break missingId;
      }

      // The root is cast again here for rootView; it is the same object as cameraRoot.
      return new ActivityCameraBinding((ConstraintLayout) rootView, albumBtn, bottomTabs,
          btnCapture, btnCaptureFrame, btnPause, cameraRoot, cameraSurface, cameraSwitch,
          cancelBtn, closeBtn, confirmBtn, confirmFr, mainTip, nextBtn, photoConfirm, photoPreview,
          picRetakeBtn, recordProgress, recordTip, retakeBtn);
    }
    // For example, if album_btn is missing, id still holds R.id.album_btn. getResourceName turns
    // it into a package:id/album_btn style name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
