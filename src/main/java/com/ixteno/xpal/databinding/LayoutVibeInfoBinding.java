/*
 * Holds the two children of an inflated layout, a photo ImageView and a TextView, beside its
 * RelativeLayout root. Both inflate overloads end in bind, which looks the children up by ID and
 * throws if either is absent. As a result the non-null annotations on the fields hold for every
 * instance.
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

public final class LayoutVibeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vibeInfoPhoto;

  @NonNull
  public final TextView vibeInfoText;

  private LayoutVibeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView vibeInfoPhoto, @NonNull TextView vibeInfoText) {
    this.rootView = rootView;
    this.vibeInfoPhoto = vibeInfoPhoto;
    this.vibeInfoText = vibeInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVibeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVibeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lends layout parameters. Attachment happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vibe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVibeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If vibe_info_photo is missing, the break fires before vibe_info_text is tried, so the
    // exception names vibe_info_photo even when both are absent.
    missingId: {
      id = R.id.vibe_info_photo;
      ImageView vibeInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vibeInfoPhoto == null) {
        break missingId;
      }

      id = R.id.vibe_info_text;
      TextView vibeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vibeInfoText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutVibeInfoBinding((RelativeLayout) rootView, vibeInfoPhoto, vibeInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
