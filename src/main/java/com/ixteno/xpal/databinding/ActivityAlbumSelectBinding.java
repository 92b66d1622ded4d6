/*
 * View binding for the activity_album_select layout, a RelativeLayout screen with a top bar, album
 * list, container, empty-state views and a bottom send bar. inflate builds the view tree,
 * optionally attaches it to a parent, then calls bind. bind resolves fifteen child views one after
 * another in a fixed order, plus albumRoot, which is the root itself. The first child that cannot
 * be found ends the process with a NullPointerException naming its resource id. Otherwise bind
 * returns a binding whose public fields give direct, non-null access to every view.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumClose;

  @NonNull
  public final FrameLayout albumContainer;

  @NonNull
  public final RelativeLayout albumRoot;

  @NonNull
  public final ListView albumSpinner;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView albumTitleArrow;

  @NonNull
  public final ImageView blinkRadio;

  @NonNull
  public final TextView blinkSendBtn;

  @NonNull
  public final TextView blinkTip;

  @NonNull
  public final TextView blinkTitle;

  @NonNull
  public final ImageView blinkVip;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private ActivityAlbumSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumClose, @NonNull FrameLayout albumContainer,
      @NonNull RelativeLayout albumRoot, @NonNull ListView albumSpinner,
      @NonNull TextView albumTitle, @NonNull ImageView albumTitleArrow,
      @NonNull ImageView blinkRadio, @NonNull TextView blinkSendBtn, @NonNull TextView blinkTip,
      @NonNull TextView blinkTitle, @NonNull ImageView blinkVip, @NonNull RelativeLayout bottomBar,
      @NonNull ImageView emptyIcon, @NonNull RelativeLayout emptyView,
      @NonNull TextView emptyViewContent, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.albumClose = albumClose;
    this.albumContainer = albumContainer;
    this.albumRoot = albumRoot;
    this.albumSpinner = albumSpinner;
    this.albumTitle = albumTitle;
    this.albumTitleArrow = albumTitleArrow;
    this.blinkRadio = blinkRadio;
    this.blinkSendBtn = blinkSendBtn;
    this.blinkTip = blinkTip;
    this.blinkTitle = blinkTitle;
    this.blinkVip = blinkVip;
    this.bottomBar = bottomBar;
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false and added only by the explicit addView, so it is
    // never attached twice. Passing true for attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_album_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on an early break it identifies the first view that
    // was missing.
    missingId: {
      id = R.id.album_close;
      ImageView albumClose = ViewBindings.findChildViewById(rootView, id);
      if (albumClose == null) {
        break missingId;
      }

      id = R.id.album_container;
      FrameLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      // albumRoot is the root view cast directly rather than looked up, so it and getRoot return
      // the same object. A root that is not a RelativeLayout throws ClassCastException here,
      // before any of the later lookups run.
      RelativeLayout albumRoot = (RelativeLayout) rootView;

      // From here on each lookup is checked only after all earlier ones succeeded. If both
      // album_spinner and top_bar are missing, the error names album_spinner.
      id = R.id.album_spinner;
      ListView albumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (albumSpinner == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_arrow;
      ImageView albumTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleArrow == null) {
        break missingId;
      }

      id = R.id.blink_radio;
      ImageView blinkRadio = ViewBindings.findChildViewById(rootView, id);
      if (blinkRadio == null) {
        break missingId;
      }

      id = R.id.blink_send_btn;
      TextView blinkSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (blinkSendBtn == null) {
        break missingId;
      }

      id = R.id.blink_tip;
      TextView blinkTip = ViewBindings.findChildViewById(rootView, id);
      if (blinkTip == null) {
        break missingId;
      }

      id = R.id.blink_title;
      TextView blinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (blinkTitle == null) {
        break missingId;
      }

      id = R.id.blink_vip;
      ImageView blinkVip = ViewBindings.findChildViewById(rootView, id);
      if (blinkVip == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // bottom_bar and top_bar are RelativeLayouts in this layout, so a different view type under
      // either id fails the assignment cast.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as albumRoot, matching the cast above.
      return new ActivityAlbumSelectBinding((RelativeLayout) rootView, albumClose, albumContainer,
          albumRoot, albumSpinner, albumTitle, albumTitleArrow, blinkRadio, blinkSendBtn, blinkTip,
          blinkTitle, blinkVip, bottomBar, emptyIcon, emptyView, emptyViewContent, topBar);
    }
    // Runs only after a lookup broke out of the block, and it resolves the readable name of the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
