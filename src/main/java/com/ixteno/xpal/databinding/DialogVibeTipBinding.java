/*
 * Wraps the dialog_vibe_tip layout, giving typed final fields for its button, close icon, image
 * container, subtitle and title. The inflate overloads create the tree and pass its root to bind.
 * bind looks up all five IDs in order and throws naming the first missing one, or builds the
 * binding through the private constructor.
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

import com.ixteno.xpal.R;

public final class DialogVibeTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vibeTipBtn;

  @NonNull
  public final ImageView vibeTipClose;

  @NonNull
  public final RelativeLayout vibeTipImage;

  @NonNull
  public final TextView vibeTipSubtitle;

  @NonNull
  public final TextView vibeTipTitle;

  private DialogVibeTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView vibeTipBtn,
      @NonNull ImageView vibeTipClose, @NonNull RelativeLayout vibeTipImage,
      @NonNull TextView vibeTipSubtitle, @NonNull TextView vibeTipTitle) {
    this.rootView = rootView;
    this.vibeTipBtn = vibeTipBtn;
    this.vibeTipClose = vibeTipClose;
    this.vibeTipImage = vibeTipImage;
    this.vibeTipSubtitle = vibeTipSubtitle;
    this.vibeTipTitle = vibeTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVibeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVibeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; it is then added to
    // parent by hand. Passing true for attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.dialog_vibe_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVibeTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the missing ID. If vibe_tip_image
    // is absent, vibeTipBtn and vibeTipClose are found but dropped, and the error names
    // vibe_tip_image.
    missingId: {
      id = R.id.vibe_tip_btn;
      TextView vibeTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibeTipBtn == null) {
        break missingId;
      }

      id = R.id.vibe_tip_close;
      ImageView vibeTipClose = ViewBindings.findChildViewById(rootView, id);
      if (vibeTipClose == null) {
        break missingId;
      }

      id = R.id.vibe_tip_image;
      RelativeLayout vibeTipImage = ViewBindings.findChildViewById(rootView, id);
      if (vibeTipImage == null) {
        break missingId;
      }

      id = R.id.vibe_tip_subtitle;
      TextView vibeTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vibeTipSubtitle == null) {
        break missingId;
      }

      id = R.id.vibe_tip_title;
      TextView vibeTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vibeTipTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new DialogVibeTipBinding((RelativeLayout) rootView, vibeTipBtn, vibeTipClose,
          vibeTipImage, vibeTipSubtitle, vibeTipTitle);
    }
    // getResourceName gives the readable package:id/entry form of the integer ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
