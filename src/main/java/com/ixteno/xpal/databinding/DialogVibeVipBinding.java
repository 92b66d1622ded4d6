/*
 * Wraps the dialog_vibe_vip layout and exposes eight child views as typed final fields, among them
 * a LinearLayout with three icons. The inflate overloads build the tree and delegate to bind. bind
 * searches each ID in order and throws on the first one missing, naming it. The vibe_tip_image,
 * vibe_tip_subtitle and vibe_tip_title IDs are the same constants DialogVibeTipBinding uses. Each
 * bind searches only within the root it is given, so the two layouts can reuse them.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogVibeVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same ID as the field of this name in DialogVibeTipBinding. Here it is resolved only inside the
   * dialog_vibe_vip tree passed to bind.
   */
  @NonNull
  public final RelativeLayout vibeTipImage;

  @NonNull
  public final TextView vibeTipSubtitle;

  @NonNull
  public final TextView vibeTipTitle;

  @NonNull
  public final TextView vibeVipBtn;

  @NonNull
  public final LinearLayout vibeVipIntro;

  @NonNull
  public final ImageView vibeVipIntroIc1;

  @NonNull
  public final ImageView vibeVipIntroIc2;

  @NonNull
  public final ImageView vibeVipIntroIc3;

  private DialogVibeVipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vibeTipImage, @NonNull TextView vibeTipSubtitle,
      @NonNull TextView vibeTipTitle, @NonNull TextView vibeVipBtn,
      @NonNull LinearLayout vibeVipIntro, @NonNull ImageView vibeVipIntroIc1,
      @NonNull ImageView vibeVipIntroIc2, @NonNull ImageView vibeVipIntroIc3) {
    this.rootView = rootView;
    this.vibeTipImage = vibeTipImage;
    this.vibeTipSubtitle = vibeTipSubtitle;
    this.vibeTipTitle = vibeTipTitle;
    this.vibeVipBtn = vibeVipBtn;
    this.vibeVipIntro = vibeVipIntro;
    this.vibeVipIntroIc1 = vibeVipIntroIc1;
    this.vibeVipIntroIc2 = vibeVipIntroIc2;
    this.vibeVipIntroIc3 = vibeVipIntroIc3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVibeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVibeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which is then added to parent
    // manually. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vibe_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVibeVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break exits with the ID that was not found. If
    // vibe_vip_intro_ic3 is missing, the seven views found before it are discarded and the error
    // names vibe_vip_intro_ic3.
    missingId: {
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

      id = R.id.vibe_vip_btn;
      TextView vibeVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibeVipBtn == null) {
        break missingId;
      }

      id = R.id.vibe_vip_intro;
      LinearLayout vibeVipIntro = ViewBindings.findChildViewById(rootView, id);
      if (vibeVipIntro == null) {
        break missingId;
      }

      id = R.id.vibe_vip_intro_ic1;
      ImageView vibeVipIntroIc1 = ViewBindings.findChildViewById(rootView, id);
      if (vibeVipIntroIc1 == null) {
        break missingId;
      }

      id = R.id.vibe_vip_intro_ic2;
      ImageView vibeVipIntroIc2 = ViewBindings.findChildViewById(rootView, id);
      if (vibeVipIntroIc2 == null) {
        break missingId;
      }

      id = R.id.vibe_vip_intro_ic3;
      ImageView vibeVipIntroIc3 = ViewBindings.findChildViewById(rootView, id);
      if (vibeVipIntroIc3 == null) {
        break missingId;
      }

      return new DialogVibeVipBinding((RelativeLayout) rootView, vibeTipImage, vibeTipSubtitle,
          vibeTipTitle, vibeVipBtn, vibeVipIntro, vibeVipIntroIc1, vibeVipIntroIc2,
          vibeVipIntroIc3);
    }
    // Turns the integer ID into its package:id/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
