/*
 * Binds the private-album layout: a RelativeLayout root with eight required child views, among
 * them a ConstraintLayout and a SimpleViewPager from this app's widget package. inflate builds the
 * tree from R.layout.activity_private_album and optionally attaches it; bind then resolves the
 * eight ids one after another. It either constructs the binding or throws NullPointerException
 * with the first missing id's resource name. Instances come only from the inflate or bind
 * factories, since the constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class ActivityPrivateAlbumBinding implements ViewBinding {
  /**
   * The same view object that bind received; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout privateAlbumAllowFr;

  @NonNull
  public final ImageView privateAlbumClose;

  @NonNull
  public final TextView privateAlbumCount;

  @NonNull
  public final ImageView privateAlbumMask;

  @NonNull
  public final TextView privateAlbumRequestBtn;

  @NonNull
  public final TextView privateAlbumTip;

  @NonNull
  public final TextView privateAlbumTitle;

  @NonNull
  public final SimpleViewPager privateAlbumVp;

  private ActivityPrivateAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout privateAlbumAllowFr, @NonNull ImageView privateAlbumClose,
      @NonNull TextView privateAlbumCount, @NonNull ImageView privateAlbumMask,
      @NonNull TextView privateAlbumRequestBtn, @NonNull TextView privateAlbumTip,
      @NonNull TextView privateAlbumTitle, @NonNull SimpleViewPager privateAlbumVp) {
    this.rootView = rootView;
    this.privateAlbumAllowFr = privateAlbumAllowFr;
    this.privateAlbumClose = privateAlbumClose;
    this.privateAlbumCount = privateAlbumCount;
    this.privateAlbumMask = privateAlbumMask;
    this.privateAlbumRequestBtn = privateAlbumRequestBtn;
    this.privateAlbumTip = privateAlbumTip;
    this.privateAlbumTitle = privateAlbumTitle;
    this.privateAlbumVp = privateAlbumVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, inflate would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_private_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id, skipping the remaining searches. Example: if private_album_mask is missing, the
    // allow_fr, close and count lookups succeed, the mask check breaks, and the exception names
    // private_album_mask.
    missingId: {
      id = R.id.private_album_allow_fr;
      ConstraintLayout privateAlbumAllowFr = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumAllowFr == null) {
        break missingId;
      }

      id = R.id.private_album_close;
      ImageView privateAlbumClose = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumClose == null) {
        break missingId;
      }

      id = R.id.private_album_count;
      TextView privateAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumCount == null) {
        break missingId;
      }

      id = R.id.private_album_mask;
      ImageView privateAlbumMask = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumMask == null) {
        break missingId;
      }

      id = R.id.private_album_request_btn;
      TextView privateAlbumRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumRequestBtn == null) {
        break missingId;
      }

      id = R.id.private_album_tip;
      TextView privateAlbumTip = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumTip == null) {
        break missingId;
      }

      id = R.id.private_album_title;
      TextView privateAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumTitle == null) {
        break missingId;
      }

      id = R.id.private_album_vp;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a SimpleViewPager fails here with ClassCastException rather than as a null.
      SimpleViewPager privateAlbumVp = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumVp == null) {
        break missingId;
      }

      // Only reached when none of the eight checks broke out of the block.
      return new ActivityPrivateAlbumBinding((RelativeLayout) rootView, privateAlbumAllowFr,
          privateAlbumClose, privateAlbumCount, privateAlbumMask, privateAlbumRequestBtn,
          privateAlbumTip, privateAlbumTitle, privateAlbumVp);
    }
    // The local missingId shares its name with the label; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
