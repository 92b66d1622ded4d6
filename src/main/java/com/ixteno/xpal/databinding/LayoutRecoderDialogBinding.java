/*
 * Wraps the layout_recoder_dialog layout, binding two ImageViews and a TextView timer under a
 * LinearLayout root. The inflate overloads feed the inflated root to bind. bind resolves
 * audio_rec_icon, audio_rec_progress and audio_rec_timer in that order and fails fast on the first
 * absent one. getRoot returns the LinearLayout so the caller can use it as dialog content or add
 * it elsewhere.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutRecoderDialogBinding implements ViewBinding {
  /**
   * This holds the root passed to bind after it is cast to LinearLayout; a root of any other type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioRecIcon;

  @NonNull
  public final ImageView audioRecProgress;

  @NonNull
  public final TextView audioRecTimer;

  /**
   * The constructor is private, so each reference has already passed the null checks in bind.
   */
  private LayoutRecoderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioRecIcon, @NonNull ImageView audioRecProgress,
      @NonNull TextView audioRecTimer) {
    this.rootView = rootView;
    this.audioRecIcon = audioRecIcon;
    this.audioRecProgress = audioRecProgress;
    this.audioRecTimer = audioRecTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's root, not the parent. The parent,
    // when present, still sets the root's layout params.
    View root = inflater.inflate(R.layout.layout_recoder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoderDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is saved first, so when the block is left early the exception names
    // the view that was missing. For example, if audio_rec_progress is absent, the icon has
    // already been found and the timer is never looked up.
    int id;
    missingId: {
      id = R.id.audio_rec_icon;
      ImageView audioRecIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRecIcon == null) {
        break missingId;
      }

      id = R.id.audio_rec_progress;
      ImageView audioRecProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioRecProgress == null) {
        break missingId;
      }

      id = R.id.audio_rec_timer;
      TextView audioRecTimer = ViewBindings.findChildViewById(rootView, id);
      if (audioRecTimer == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported ahead of a wrong root
      // type.
      return new LayoutRecoderDialogBinding((LinearLayout) rootView, audioRecIcon, audioRecProgress,
          audioRecTimer);
    }
    // This names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
