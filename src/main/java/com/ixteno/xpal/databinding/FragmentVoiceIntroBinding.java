/*
 * Holds typed references to the views of the fragment_voice_intro layout, so callers can reach
 * them without their own findViewById calls. Both inflate methods build the view tree from the
 * layout and pass it to bind. bind looks up eleven child views by id in a fixed order and then
 * calls the private constructor with them. bind can also be called directly on a tree inflated
 * elsewhere. Every reference field is final and set only in the constructor, so a binding never
 * changes after it is built.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public final class FragmentVoiceIntroBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView voiceIntroBack;

  @NonNull
  public final View voiceIntroDel;

  @NonNull
  public final View voiceIntroDivider;

  @NonNull
  public final ImageView voiceIntroIcon;

  /**
   * A LottieAnimationView from the Lottie library, not a framework widget.
   */
  @NonNull
  public final LottieAnimationView voiceIntroLoading;

  @NonNull
  public final RelativeLayout voiceIntroMain;

  @NonNull
  public final TextView voiceIntroSave;

  @NonNull
  public final TextView voiceIntroTime;

  @NonNull
  public final TextView voiceIntroTip;

  @NonNull
  public final TextView voiceIntroTitle;

  @NonNull
  public final RelativeLayout voiceIntroTopBar;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentVoiceIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView voiceIntroBack, @NonNull View voiceIntroDel,
      @NonNull View voiceIntroDivider, @NonNull ImageView voiceIntroIcon,
      @NonNull LottieAnimationView voiceIntroLoading, @NonNull RelativeLayout voiceIntroMain,
      @NonNull TextView voiceIntroSave, @NonNull TextView voiceIntroTime,
      @NonNull TextView voiceIntroTip, @NonNull TextView voiceIntroTitle,
      @NonNull RelativeLayout voiceIntroTopBar) {
    this.rootView = rootView;
    this.voiceIntroBack = voiceIntroBack;
    this.voiceIntroDel = voiceIntroDel;
    this.voiceIntroDivider = voiceIntroDivider;
    this.voiceIntroIcon = voiceIntroIcon;
    this.voiceIntroLoading = voiceIntroLoading;
    this.voiceIntroMain = voiceIntroMain;
    this.voiceIntroSave = voiceIntroSave;
    this.voiceIntroTime = voiceIntroTime;
    this.voiceIntroTip = voiceIntroTip;
    this.voiceIntroTitle = voiceIntroTitle;
    this.voiceIntroTopBar = voiceIntroTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent, when given, only supplies layout params. Attaching is
    // done separately below so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_voice_intro, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported.
      id = R.id.voice_intro_back;
      ImageView voiceIntroBack = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroBack == null) {
        break missingId;
      }

      id = R.id.voice_intro_del;
      View voiceIntroDel = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroDel == null) {
        break missingId;
      }

      id = R.id.voice_intro_divider;
      View voiceIntroDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroDivider == null) {
        break missingId;
      }

      id = R.id.voice_intro_icon;
      ImageView voiceIntroIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroIcon == null) {
        break missingId;
      }

      id = R.id.voice_intro_loading;
      LottieAnimationView voiceIntroLoading = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroLoading == null) {
        break missingId;
      }

      id = R.id.voice_intro_main;
      RelativeLayout voiceIntroMain = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroMain == null) {
        break missingId;
      }

      id = R.id.voice_intro_save;
      TextView voiceIntroSave = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroSave == null) {
        break missingId;
      }

      id = R.id.voice_intro_time;
      TextView voiceIntroTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroTime == null) {
        break missingId;
      }

      id = R.id.voice_intro_tip;
      TextView voiceIntroTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroTip == null) {
        break missingId;
      }

      id = R.id.voice_intro_title;
      TextView voiceIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroTitle == null) {
        break missingId;
      }

      id = R.id.voice_intro_top_bar;
      RelativeLayout voiceIntroTopBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceIntroTopBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentVoiceIntroBinding((RelativeLayout) rootView, voiceIntroBack, voiceIntroDel,
          voiceIntroDivider, voiceIntroIcon, voiceIntroLoading, voiceIntroMain, voiceIntroSave,
          voiceIntroTime, voiceIntroTip, voiceIntroTitle, voiceIntroTopBar);
    }
    // id still holds the id of the lookup that failed. For example, if voice_intro_divider is
    // absent, the first two lookups succeed and the third breaks out. The message then carries
    // that entry's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
