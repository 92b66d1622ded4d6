/*
 * Binds the views of the fragment_sign_up_done layout, whose root must be a LinearLayout, to typed
 * final fields so callers can reach them without looking them up. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up seventeen required child ids in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Each binding holds references to the views of one inflated tree only, and
 * instances share nothing.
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
import com.ixteno.xpal.ui.widget.NumberRunningTextView;

import org.libpag.PAGView;

/**
 * Instances exist only through bind, and every field is final, so a binding always points at the
 * views found when it was built; holding the binding keeps that whole view tree reachable.
 */
public final class FragmentSignUpDoneBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cityUnderline;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot5;

  @NonNull
  public final TextView hottiesCity;

  @NonNull
  public final NumberRunningTextView hottiesCount;

  @NonNull
  public final ImageView hottiesImg;

  @NonNull
  public final RelativeLayout hottiesMessage;

  @NonNull
  public final TextView hottiesTip;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final PAGView myAvatarBg;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView sampleAvatar1;

  @NonNull
  public final ImageView sampleAvatar2;

  @NonNull
  public final ImageView sampleAvatar3;

  @NonNull
  public final ImageView sampleAvatar4;

  @NonNull
  public final ImageView sampleAvatar5;

  @NonNull
  public final ImageView sampleAvatar6;

  private FragmentSignUpDoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView cityUnderline,
      @NonNull View dot3, @NonNull View dot5, @NonNull TextView hottiesCity,
      @NonNull NumberRunningTextView hottiesCount, @NonNull ImageView hottiesImg,
      @NonNull RelativeLayout hottiesMessage, @NonNull TextView hottiesTip,
      @NonNull ImageView myAvatar, @NonNull PAGView myAvatarBg, @NonNull TextView nextButton,
      @NonNull ImageView sampleAvatar1, @NonNull ImageView sampleAvatar2,
      @NonNull ImageView sampleAvatar3, @NonNull ImageView sampleAvatar4,
      @NonNull ImageView sampleAvatar5, @NonNull ImageView sampleAvatar6) {
    this.rootView = rootView;
    this.cityUnderline = cityUnderline;
    this.dot3 = dot3;
    this.dot5 = dot5;
    this.hottiesCity = hottiesCity;
    this.hottiesCount = hottiesCount;
    this.hottiesImg = hottiesImg;
    this.hottiesMessage = hottiesMessage;
    this.hottiesTip = hottiesTip;
    this.myAvatar = myAvatar;
    this.myAvatarBg = myAvatarBg;
    this.nextButton = nextButton;
    this.sampleAvatar1 = sampleAvatar1;
    this.sampleAvatar2 = sampleAvatar2;
    this.sampleAvatar3 = sampleAvatar3;
    this.sampleAvatar4 = sampleAvatar4;
    this.sampleAvatar5 = sampleAvatar5;
    this.sampleAvatar6 = sampleAvatar6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the returned root
    // carries none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params for the root; attaching
    // happens below, so the layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_done, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added as the parent's last
      // child before bind runs, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest one
      // here is reported.
      id = R.id.city_underline;
      // findChildViewById searches below rootView, not rootView itself, and the assignment casts
      // to the declared class, so a view with this id of another class throws ClassCastException
      // instead of taking the missing path.
      ImageView cityUnderline = ViewBindings.findChildViewById(rootView, id);
      if (cityUnderline == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.hotties_city;
      TextView hottiesCity = ViewBindings.findChildViewById(rootView, id);
      if (hottiesCity == null) {
        break missingId;
      }

      id = R.id.hotties_count;
      NumberRunningTextView hottiesCount = ViewBindings.findChildViewById(rootView, id);
      if (hottiesCount == null) {
        break missingId;
      }

      id = R.id.hotties_img;
      ImageView hottiesImg = ViewBindings.findChildViewById(rootView, id);
      if (hottiesImg == null) {
        break missingId;
      }

      id = R.id.hotties_message;
      RelativeLayout hottiesMessage = ViewBindings.findChildViewById(rootView, id);
      if (hottiesMessage == null) {
        break missingId;
      }

      id = R.id.hotties_tip;
      TextView hottiesTip = ViewBindings.findChildViewById(rootView, id);
      if (hottiesTip == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.my_avatar_bg;
      PAGView myAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarBg == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sample_avatar_1;
      ImageView sampleAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar1 == null) {
        break missingId;
      }

      id = R.id.sample_avatar_2;
      ImageView sampleAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar2 == null) {
        break missingId;
      }

      id = R.id.sample_avatar_3;
      ImageView sampleAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar3 == null) {
        break missingId;
      }

      id = R.id.sample_avatar_4;
      ImageView sampleAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar4 == null) {
        break missingId;
      }

      id = R.id.sample_avatar_5;
      ImageView sampleAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar5 == null) {
        break missingId;
      }

      id = R.id.sample_avatar_6;
      ImageView sampleAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (sampleAvatar6 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast fails if the root is not a
      // LinearLayout, and arguments must match the constructor's order, since a swap between the
      // many ImageView arguments still compiles.
      return new FragmentSignUpDoneBinding((LinearLayout) rootView, cityUnderline, dot3, dot5,
          hottiesCity, hottiesCount, hottiesImg, hottiesMessage, hottiesTip, myAvatar, myAvatarBg,
          nextButton, sampleAvatar1, sampleAvatar2, sampleAvatar3, sampleAvatar4, sampleAvatar5,
          sampleAvatar6);
    }
    // id still holds the value set just before the failed lookup, for example R.id.dot_3 when that
    // view is absent; getResourceName expands it to its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException carrying that name, rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
