/*
 * Binds the popmenu_video_options layout, a LinearLayout root with one required TextView. inflate
 * builds the tree and passes its root to bind, whose single lookup either yields the binding or
 * throws.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class PopmenuVideoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoOptionsChoose;

  private PopmenuVideoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoOptionsChoose) {
    this.rootView = rootView;
    this.videoOptionsChoose = videoOptionsChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the root is added at the end of parent's
    // children, since addView(View) appends.
    View root = inflater.inflate(R.layout.popmenu_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuVideoOptionsBinding.bind(root);
  }

  @NonNull
  public static PopmenuVideoOptionsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single break, so any failure reports
    // video_options_choose.
    missingId: {
      id = R.id.video_options_choose;
      TextView videoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsChoose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found.
      return new PopmenuVideoOptionsBinding((LinearLayout) rootView, videoOptionsChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
