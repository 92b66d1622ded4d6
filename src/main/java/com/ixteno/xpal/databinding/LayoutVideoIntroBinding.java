/*
 * Binds a layout whose RelativeLayout root doubles as the videoIntroFr field, with one TextView
 * tip found inside it. Only the tip needs a lookup, so it is the only view that can make bind
 * throw.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVideoIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoIntroFr;

  @NonNull
  public final TextView videoTip;

  private LayoutVideoIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoIntroFr, @NonNull TextView videoTip) {
    this.rootView = rootView;
    this.videoIntroFr = videoIntroFr;
    this.videoTip = videoTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView, so a null parent
    // with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.layout_video_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is taken as videoIntroFr without an ID lookup. rootView and videoIntroFr
      // therefore refer to the same object, and both casts fail together if the root is not a
      // RelativeLayout.
      RelativeLayout videoIntroFr = (RelativeLayout) rootView;

      id = R.id.video_tip;
      TextView videoTip = ViewBindings.findChildViewById(rootView, id);
      if (videoTip == null) {
        break missingId;
      }

      return new LayoutVideoIntroBinding((RelativeLayout) rootView, videoIntroFr, videoTip);
    }
    // Reached only through the break, when id is R.id.video_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
