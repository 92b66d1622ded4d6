/*
 * Holds typed references to the three required child views of the layout_func_voice_record layout,
 * rooted at a RelativeLayout. Both inflate overloads hand the inflated root to bind, which finds
 * each child by ID and calls the private constructor only when all three are present.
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

public final class LayoutFuncVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView funcVoiceBtn;

  @NonNull
  public final RelativeLayout funcVoiceFr;

  @NonNull
  public final TextView funcVoiceTopText;

  private LayoutFuncVoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView funcVoiceBtn, @NonNull RelativeLayout funcVoiceFr,
      @NonNull TextView funcVoiceTopText) {
    this.rootView = rootView;
    this.funcVoiceBtn = funcVoiceBtn;
    this.funcVoiceFr = funcVoiceFr;
    this.funcVoiceTopText = funcVoiceTopText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated view itself and attachment is left
    // to the check below.
    View root = inflater.inflate(R.layout.layout_func_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Because id is set before each lookup, a missing func_voice_fr stops the search with id at
    // that ID; func_voice_top_text is then never looked up.
    missingId: {
      id = R.id.func_voice_btn;
      ImageView funcVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceBtn == null) {
        break missingId;
      }

      id = R.id.func_voice_fr;
      RelativeLayout funcVoiceFr = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceFr == null) {
        break missingId;
      }

      id = R.id.func_voice_top_text;
      TextView funcVoiceTopText = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceTopText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutFuncVoiceRecordBinding((RelativeLayout) rootView, funcVoiceBtn, funcVoiceFr,
          funcVoiceTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
