/*
 * Wraps the inflated fragment_my_center layout in one object with a final field for each of its 35
 * named child views, plus the ScrollView root. Calls flow inflate, then bind, then the private
 * constructor. inflate creates the tree, and bind resolves every ID below the root in field order.
 * bind then either builds the binding or throws with the first ID it could not find. The binding
 * keeps references to all these views for as long as it is held, and none of them is replaced
 * after construction.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

/**
 * Holds the views of fragment_my_center, whose root is a ScrollView.
 */
public final class FragmentMyCenterBinding implements ViewBinding {
  /**
   * The root has no public field of its own, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the view whose ID is the snake_case form of its name, for example
   * my_center_avatar. bind fills all of them, so none is ever null.
   */
  @NonNull
  public final ImageView myCenterAvatar;

  @NonNull
  public final TextView myCenterConnectionFlirt;

  @NonNull
  public final TextView myCenterConnectionFlirtIndicator;

  @NonNull
  public final TextView myCenterConnectionLike;

  @NonNull
  public final TextView myCenterConnectionLikeIndicator;

  @NonNull
  public final TextView myCenterConnectionMatch;

  @NonNull
  public final TextView myCenterConnectionMatchIndicator;

  @NonNull
  public final TextView myCenterConnectionVisitor;

  @NonNull
  public final TextView myCenterConnectionVisitorIndicator;

  @NonNull
  public final TextView myCenterDiscountTime;

  @NonNull
  public final RelativeLayout myCenterDiscountTimingFr;

  @NonNull
  public final TextView myCenterEdit;

  @NonNull
  public final TextView myCenterFeedback;

  @NonNull
  public final TextView myCenterLocation;

  @NonNull
  public final RelativeLayout myCenterLocationFr;

  @NonNull
  public final TextView myCenterNewFeatureIntro;

  @NonNull
  public final TextView myCenterNewFeatureNew;

  @NonNull
  public final TextView myCenterNick;

  @NonNull
  public final TextView myCenterPhotoAccess;

  @NonNull
  public final TextView myCenterPhotoAccessIndicator;

  @NonNull
  public final TextView myCenterPrivacy;

  /**
   * The spelling matches the layout ID my_center_privcay_new. Renaming this field alone would not
   * change the lookup, which goes through R.id.
   */
  @NonNull
  public final TextView myCenterPrivcayNew;

  @NonNull
  public final TextView myCenterProfileEdit;

  @NonNull
  public final TextView myCenterSetting;

  @NonNull
  public final RelativeLayout myCenterVerification;

  @NonNull
  public final ImageView myCenterVerificationArrow;

  @NonNull
  public final TextView myCenterVerificationText;

  @NonNull
  public final ImageView myCenterVerifyIcon;

  @NonNull
  public final TextView myCenterVideoTip;

  /**
   * The two VipBgFaker views have separate IDs, my_center_vip_bg_faker1 and
   * my_center_vip_bg_faker2, and each must exist for bind to succeed.
   */
  @NonNull
  public final ImageView myCenterVipBgFaker1;

  @NonNull
  public final ImageView myCenterVipBgFaker2;

  @NonNull
  public final ImageView myCenterVipIcon;

  /**
   * bind casts whatever view carries each ID to these project widget types. A layout element of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final CircleIndicator myCenterVipIndicator;

  @NonNull
  public final SimpleViewPager myCenterVipIntroVp;

  @NonNull
  public final RelativeLayout myCenterVipUpgrade;

  private FragmentMyCenterBinding(@NonNull ScrollView rootView,
      @NonNull ImageView myCenterAvatar,
      @NonNull TextView myCenterConnectionFlirt,
      @NonNull TextView myCenterConnectionFlirtIndicator,
      @NonNull TextView myCenterConnectionLike,
      @NonNull TextView myCenterConnectionLikeIndicator,
      @NonNull TextView myCenterConnectionMatch,
      @NonNull TextView myCenterConnectionMatchIndicator,
      @NonNull TextView myCenterConnectionVisitor,
      @NonNull TextView myCenterConnectionVisitorIndicator,
      @NonNull TextView myCenterDiscountTime,
      @NonNull RelativeLayout myCenterDiscountTimingFr,
      @NonNull TextView myCenterEdit,
      @NonNull TextView myCenterFeedback,
      @NonNull TextView myCenterLocation,
      @NonNull RelativeLayout myCenterLocationFr,
      @NonNull TextView myCenterNewFeatureIntro,
      @NonNull TextView myCenterNewFeatureNew,
      @NonNull TextView myCenterNick,
      @NonNull TextView myCenterPhotoAccess,
      @NonNull TextView myCenterPhotoAccessIndicator,
      @NonNull TextView myCenterPrivacy,
      @NonNull TextView myCenterPrivcayNew,
      @NonNull TextView myCenterProfileEdit,
      @NonNull TextView myCenterSetting,
      @NonNull RelativeLayout myCenterVerification,
      @NonNull ImageView myCenterVerificationArrow,
      @NonNull TextView myCenterVerificationText,
      @NonNull ImageView myCenterVerifyIcon,
      @NonNull TextView myCenterVideoTip,
      @NonNull ImageView myCenterVipBgFaker1,
      @NonNull ImageView myCenterVipBgFaker2,
      @NonNull ImageView myCenterVipIcon,
      @NonNull CircleIndicator myCenterVipIndicator,
      @NonNull SimpleViewPager myCenterVipIntroVp,
      @NonNull RelativeLayout myCenterVipUpgrade) {
    // Each field is assigned once here; being final, none can later point at a different view.
    this.rootView = rootView;
    this.myCenterAvatar = myCenterAvatar;
    this.myCenterConnectionFlirt = myCenterConnectionFlirt;
    this.myCenterConnectionFlirtIndicator = myCenterConnectionFlirtIndicator;
    this.myCenterConnectionLike = myCenterConnectionLike;
    this.myCenterConnectionLikeIndicator = myCenterConnectionLikeIndicator;
    this.myCenterConnectionMatch = myCenterConnectionMatch;
    this.myCenterConnectionMatchIndicator = myCenterConnectionMatchIndicator;
    this.myCenterConnectionVisitor = myCenterConnectionVisitor;
    this.myCenterConnectionVisitorIndicator = myCenterConnectionVisitorIndicator;
    this.myCenterDiscountTime = myCenterDiscountTime;
    this.myCenterDiscountTimingFr = myCenterDiscountTimingFr;
    this.myCenterEdit = myCenterEdit;
    this.myCenterFeedback = myCenterFeedback;
    this.myCenterLocation = myCenterLocation;
    this.myCenterLocationFr = myCenterLocationFr;
    this.myCenterNewFeatureIntro = myCenterNewFeatureIntro;
    this.myCenterNewFeatureNew = myCenterNewFeatureNew;
    this.myCenterNick = myCenterNick;
    this.myCenterPhotoAccess = myCenterPhotoAccess;
    this.myCenterPhotoAccessIndicator = myCenterPhotoAccessIndicator;
    this.myCenterPrivacy = myCenterPrivacy;
    this.myCenterPrivcayNew = myCenterPrivcayNew;
    this.myCenterProfileEdit = myCenterProfileEdit;
    this.myCenterSetting = myCenterSetting;
    this.myCenterVerification = myCenterVerification;
    this.myCenterVerificationArrow = myCenterVerificationArrow;
    this.myCenterVerificationText = myCenterVerificationText;
    this.myCenterVerifyIcon = myCenterVerifyIcon;
    this.myCenterVideoTip = myCenterVideoTip;
    this.myCenterVipBgFaker1 = myCenterVipBgFaker1;
    this.myCenterVipBgFaker2 = myCenterVipBgFaker2;
    this.myCenterVipIcon = myCenterVipIcon;
    this.myCenterVipIndicator = myCenterVipIndicator;
    this.myCenterVipIntroVp = myCenterVipIntroVp;
    this.myCenterVipUpgrade = myCenterVipUpgrade;
  }

  /**
   * Returns the ScrollView held since construction; the binding never replaces its root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the result is a detached tree. Its root gets no
   * LayoutParams from its own layout_ attributes until a parent supplies them.
   */
  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's ScrollView rather than parent,
    // and bind gets the right root. A non-null parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_my_center, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. Attaching before bind has no effect on the lookups, which only search
    // below root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree made from this layout. That the root is a ScrollView is checked only by
   * the cast at the end.
   */
  @NonNull
  public static FragmentMyCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block for the throw below. id is declared outside it and set right
    // before each lookup, so at the throw it holds the ID that just failed.
    missingId: {
      // No cast of the root happens before the lookups here. Example: a layout without
      // my_center_nick passes the first 17 lookups, sets id to R.id.my_center_nick on the 18th,
      // gets null and breaks.
      id = R.id.my_center_avatar;
      ImageView myCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myCenterAvatar == null) {
        break missingId;
      }

      id = R.id.my_center_connection_flirt;
      TextView myCenterConnectionFlirt = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionFlirt == null) {
        break missingId;
      }

      id = R.id.my_center_connection_flirt_indicator;
      TextView myCenterConnectionFlirtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionFlirtIndicator == null) {
        break missingId;
      }

      id = R.id.my_center_connection_like;
      TextView myCenterConnectionLike = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionLike == null) {
        break missingId;
      }

      id = R.id.my_center_connection_like_indicator;
      TextView myCenterConnectionLikeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionLikeIndicator == null) {
        break missingId;
      }

      id = R.id.my_center_connection_match;
      TextView myCenterConnectionMatch = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionMatch == null) {
        break missingId;
      }

      id = R.id.my_center_connection_match_indicator;
      TextView myCenterConnectionMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionMatchIndicator == null) {
        break missingId;
      }

      id = R.id.my_center_connection_visitor;
      TextView myCenterConnectionVisitor = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionVisitor == null) {
        break missingId;
      }

      id = R.id.my_center_connection_visitor_indicator;
      TextView myCenterConnectionVisitorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterConnectionVisitorIndicator == null) {
        break missingId;
      }

      // Lookups follow the field order, not the order of the views in the layout, so "first
      // missing" means first in this sequence.
      id = R.id.my_center_discount_time;
      TextView myCenterDiscountTime = ViewBindings.findChildViewById(rootView, id);
      if (myCenterDiscountTime == null) {
        break missingId;
      }

      id = R.id.my_center_discount_timing_fr;
      RelativeLayout myCenterDiscountTimingFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterDiscountTimingFr == null) {
        break missingId;
      }

      id = R.id.my_center_edit;
      TextView myCenterEdit = ViewBindings.findChildViewById(rootView, id);
      if (myCenterEdit == null) {
        break missingId;
      }

      id = R.id.my_center_feedback;
      TextView myCenterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myCenterFeedback == null) {
        break missingId;
      }

      id = R.id.my_center_location;
      TextView myCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLocation == null) {
        break missingId;
      }

      id = R.id.my_center_location_fr;
      RelativeLayout myCenterLocationFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLocationFr == null) {
        break missingId;
      }

      id = R.id.my_center_new_feature_intro;
      TextView myCenterNewFeatureIntro = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNewFeatureIntro == null) {
        break missingId;
      }

      id = R.id.my_center_new_feature_new;
      TextView myCenterNewFeatureNew = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNewFeatureNew == null) {
        break missingId;
      }

      id = R.id.my_center_nick;
      TextView myCenterNick = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNick == null) {
        break missingId;
      }

      id = R.id.my_center_photo_access;
      TextView myCenterPhotoAccess = ViewBindings.findChildViewById(rootView, id);
      if (myCenterPhotoAccess == null) {
        break missingId;
      }

      id = R.id.my_center_photo_access_indicator;
      TextView myCenterPhotoAccessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterPhotoAccessIndicator == null) {
        break missingId;
      }

      id = R.id.my_center_privacy;
      TextView myCenterPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (myCenterPrivacy == null) {
        break missingId;
      }

      // The R.id name and the layout must both keep this exact spelling. Otherwise the lookup
      // returns null and bind throws.
      id = R.id.my_center_privcay_new;
      TextView myCenterPrivcayNew = ViewBindings.findChildViewById(rootView, id);
      if (myCenterPrivcayNew == null) {
        break missingId;
      }

      id = R.id.my_center_profile_edit;
      TextView myCenterProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (myCenterProfileEdit == null) {
        break missingId;
      }

      id = R.id.my_center_setting;
      TextView myCenterSetting = ViewBindings.findChildViewById(rootView, id);
      if (myCenterSetting == null) {
        break missingId;
      }

      id = R.id.my_center_verification;
      RelativeLayout myCenterVerification = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerification == null) {
        break missingId;
      }

      id = R.id.my_center_verification_arrow;
      ImageView myCenterVerificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerificationArrow == null) {
        break missingId;
      }

      id = R.id.my_center_verification_text;
      TextView myCenterVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerificationText == null) {
        break missingId;
      }

      id = R.id.my_center_verify_icon;
      ImageView myCenterVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerifyIcon == null) {
        break missingId;
      }

      id = R.id.my_center_video_tip;
      TextView myCenterVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVideoTip == null) {
        break missingId;
      }

      // Each VipBgFaker view has its own check. When both are absent, faker1 is reported because
      // it is looked up first.
      id = R.id.my_center_vip_bg_faker1;
      ImageView myCenterVipBgFaker1 = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipBgFaker1 == null) {
        break missingId;
      }

      id = R.id.my_center_vip_bg_faker2;
      ImageView myCenterVipBgFaker2 = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipBgFaker2 == null) {
        break missingId;
      }

      id = R.id.my_center_vip_icon;
      ImageView myCenterVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipIcon == null) {
        break missingId;
      }

      // The generic return type is inferred from the local's declared type. A layout element that
      // is not a CircleIndicator or a subclass throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.my_center_vip_indicator;
      CircleIndicator myCenterVipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipIndicator == null) {
        break missingId;
      }

      id = R.id.my_center_vip_intro_vp;
      SimpleViewPager myCenterVipIntroVp = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipIntroVp == null) {
        break missingId;
      }

      // The 35th and last lookup; reaching the return means every field can be filled.
      id = R.id.my_center_vip_upgrade;
      RelativeLayout myCenterVipUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipUpgrade == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after all 35 lookups, so a root of another type fails
      // with ClassCastException even when every child exists. Many arguments are TextViews, so
      // swapping two in this list would compile and silently bind fields to the wrong views.
      return new FragmentMyCenterBinding((ScrollView) rootView, myCenterAvatar,
          myCenterConnectionFlirt, myCenterConnectionFlirtIndicator, myCenterConnectionLike,
          myCenterConnectionLikeIndicator, myCenterConnectionMatch,
          myCenterConnectionMatchIndicator, myCenterConnectionVisitor,
          myCenterConnectionVisitorIndicator, myCenterDiscountTime, myCenterDiscountTimingFr,
          myCenterEdit, myCenterFeedback, myCenterLocation, myCenterLocationFr,
          myCenterNewFeatureIntro, myCenterNewFeatureNew, myCenterNick, myCenterPhotoAccess,
          myCenterPhotoAccessIndicator, myCenterPrivacy, myCenterPrivcayNew, myCenterProfileEdit,
          myCenterSetting, myCenterVerification, myCenterVerificationArrow,
          myCenterVerificationText, myCenterVerifyIcon, myCenterVideoTip, myCenterVipBgFaker1,
          myCenterVipBgFaker2, myCenterVipIcon, myCenterVipIndicator, myCenterVipIntroVp,
          myCenterVipUpgrade);
    }
    // getResourceName, read from the root's Resources, gives the full name, such as
    // <package>:id/my_center_nick.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
