/*
 * Binds the views of the fragment_settings layout to typed fields, so that code working with the
 * settings screen can use them directly instead of looking each one up by id. Instances come
 * either from inflate, which inflates the layout and passes its root to bind, or from bind on a
 * tree that is already inflated. bind checks twenty-seven child views one by one in a fixed order
 * and fails on the first one that is absent, naming it in the exception. All fields are final and
 * are set once by the private constructor, which only bind calls after every lookup has succeeded.
 * The root itself is not looked up; it is cast to RelativeLayout.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, typed as the RelativeLayout that bind
   * cast the root view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id, and none is null
   * once the binding exists.
   */
  @NonNull
  public final LinearLayout searchAction;

  @NonNull
  public final RelativeLayout settingAbout;

  /**
   * Each of the about, account, block list, distance, privacy, search and terms containers is
   * bound together with an ImageView whose name ends in Arrow, and bind fails if either one of a
   * pair is absent.
   */
  @NonNull
  public final ImageView settingAboutArrow;

  @NonNull
  public final TextView settingAboutVersion;

  @NonNull
  public final RelativeLayout settingAccount;

  @NonNull
  public final ImageView settingAccountArrow;

  @NonNull
  public final TextView settingAccountTitle;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout settingBlockList;

  @NonNull
  public final ImageView settingBlockListArrow;

  @NonNull
  public final RelativeLayout settingDistance;

  @NonNull
  public final ImageView settingDistanceArrow;

  @NonNull
  public final TextView settingDistanceNew;

  @NonNull
  public final TextView settingDistanceTitle;

  @NonNull
  public final TextView settingDistanceUnit;

  /**
   * settingDivider is typed as a plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingLegalTitle;

  @NonNull
  public final TextView settingLogOut;

  @NonNull
  public final RelativeLayout settingPrivacy;

  @NonNull
  public final ImageView settingPrivacyArrow;

  @NonNull
  public final TextView settingRestorePurchase;

  @NonNull
  public final RelativeLayout settingSearch;

  @NonNull
  public final ImageView settingSearchArrow;

  /**
   * This is the only EditText in the binding. If the view with setting_search_input is of another
   * type, bind fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public final EditText settingSearchInput;

  @NonNull
  public final RelativeLayout settingTerms;

  @NonNull
  public final ImageView settingTermsArrow;

  @NonNull
  public final RelativeLayout settingTopBar;

  /**
   * The parameters follow the same order as the lookups in bind, which is alphabetical by id apart
   * from the root. A new view has to be added in both places and in the same position.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout searchAction, @NonNull RelativeLayout settingAbout,
      @NonNull ImageView settingAboutArrow, @NonNull TextView settingAboutVersion,
      @NonNull RelativeLayout settingAccount, @NonNull ImageView settingAccountArrow,
      @NonNull TextView settingAccountTitle, @NonNull ImageView settingBack,
      @NonNull RelativeLayout settingBlockList, @NonNull ImageView settingBlockListArrow,
      @NonNull RelativeLayout settingDistance, @NonNull ImageView settingDistanceArrow,
      @NonNull TextView settingDistanceNew, @NonNull TextView settingDistanceTitle,
      @NonNull TextView settingDistanceUnit, @NonNull View settingDivider,
      @NonNull TextView settingLegalTitle, @NonNull TextView settingLogOut,
      @NonNull RelativeLayout settingPrivacy, @NonNull ImageView settingPrivacyArrow,
      @NonNull TextView settingRestorePurchase, @NonNull RelativeLayout settingSearch,
      @NonNull ImageView settingSearchArrow, @NonNull EditText settingSearchInput,
      @NonNull RelativeLayout settingTerms, @NonNull ImageView settingTermsArrow,
      @NonNull RelativeLayout settingTopBar) {
    this.rootView = rootView;
    this.searchAction = searchAction;
    this.settingAbout = settingAbout;
    this.settingAboutArrow = settingAboutArrow;
    this.settingAboutVersion = settingAboutVersion;
    this.settingAccount = settingAccount;
    this.settingAccountArrow = settingAccountArrow;
    this.settingAccountTitle = settingAccountTitle;
    this.settingBack = settingBack;
    this.settingBlockList = settingBlockList;
    this.settingBlockListArrow = settingBlockListArrow;
    this.settingDistance = settingDistance;
    this.settingDistanceArrow = settingDistanceArrow;
    this.settingDistanceNew = settingDistanceNew;
    this.settingDistanceTitle = settingDistanceTitle;
    this.settingDistanceUnit = settingDistanceUnit;
    this.settingDivider = settingDivider;
    this.settingLegalTitle = settingLegalTitle;
    this.settingLogOut = settingLogOut;
    this.settingPrivacy = settingPrivacy;
    this.settingPrivacyArrow = settingPrivacyArrow;
    this.settingRestorePurchase = settingRestorePurchase;
    this.settingSearch = settingSearch;
    this.settingSearchArrow = settingSearchArrow;
    this.settingSearchInput = settingSearchInput;
    this.settingTerms = settingTerms;
    this.settingTermsArrow = settingTermsArrow;
    this.settingTopBar = settingTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method can be called on any view tree inflated from fragment_settings, not only on one
   * produced by inflate.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. For example, if the layout
      // lacked both setting_back and setting_terms, the setting_back lookup, eighth in line, would
      // break first, and only setting_back would appear in the message.
      id = R.id.search_action;
      LinearLayout searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.setting_about;
      RelativeLayout settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_about_arrow;
      ImageView settingAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutArrow == null) {
        break missingId;
      }

      id = R.id.setting_about_version;
      TextView settingAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutVersion == null) {
        break missingId;
      }

      id = R.id.setting_account;
      RelativeLayout settingAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingAccount == null) {
        break missingId;
      }

      id = R.id.setting_account_arrow;
      ImageView settingAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountArrow == null) {
        break missingId;
      }

      id = R.id.setting_account_title;
      TextView settingAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountTitle == null) {
        break missingId;
      }

      id = R.id.setting_back;
      // The search runs beneath rootView, so a match on the root view itself does not count.
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_block_list;
      RelativeLayout settingBlockList = ViewBindings.findChildViewById(rootView, id);
      if (settingBlockList == null) {
        break missingId;
      }

      id = R.id.setting_block_list_arrow;
      ImageView settingBlockListArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingBlockListArrow == null) {
        break missingId;
      }

      id = R.id.setting_distance;
      RelativeLayout settingDistance = ViewBindings.findChildViewById(rootView, id);
      if (settingDistance == null) {
        break missingId;
      }

      id = R.id.setting_distance_arrow;
      ImageView settingDistanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingDistanceArrow == null) {
        break missingId;
      }

      id = R.id.setting_distance_new;
      TextView settingDistanceNew = ViewBindings.findChildViewById(rootView, id);
      if (settingDistanceNew == null) {
        break missingId;
      }

      id = R.id.setting_distance_title;
      TextView settingDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingDistanceTitle == null) {
        break missingId;
      }

      id = R.id.setting_distance_unit;
      TextView settingDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (settingDistanceUnit == null) {
        break missingId;
      }

      id = R.id.setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.setting_legal_title;
      TextView settingLegalTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingLegalTitle == null) {
        break missingId;
      }

      id = R.id.setting_log_out;
      TextView settingLogOut = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOut == null) {
        break missingId;
      }

      id = R.id.setting_privacy;
      RelativeLayout settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_privacy_arrow;
      ImageView settingPrivacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyArrow == null) {
        break missingId;
      }

      id = R.id.setting_restore_purchase;
      TextView settingRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (settingRestorePurchase == null) {
        break missingId;
      }

      id = R.id.setting_search;
      RelativeLayout settingSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingSearch == null) {
        break missingId;
      }

      id = R.id.setting_search_arrow;
      ImageView settingSearchArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingSearchArrow == null) {
        break missingId;
      }

      id = R.id.setting_search_input;
      EditText settingSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (settingSearchInput == null) {
        break missingId;
      }

      id = R.id.setting_terms;
      RelativeLayout settingTerms = ViewBindings.findChildViewById(rootView, id);
      if (settingTerms == null) {
        break missingId;
      }

      id = R.id.setting_terms_arrow;
      ImageView settingTermsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingTermsArrow == null) {
        break missingId;
      }

      id = R.id.setting_top_bar;
      RelativeLayout settingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTopBar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type could cause a ClassCastException here.
      return new FragmentSettingsBinding((RelativeLayout) rootView, searchAction, settingAbout,
          settingAboutArrow, settingAboutVersion, settingAccount, settingAccountArrow,
          settingAccountTitle, settingBack, settingBlockList, settingBlockListArrow,
          settingDistance, settingDistanceArrow, settingDistanceNew, settingDistanceTitle,
          settingDistanceUnit, settingDivider, settingLegalTitle, settingLogOut, settingPrivacy,
          settingPrivacyArrow, settingRestorePurchase, settingSearch, settingSearchArrow,
          settingSearchInput, settingTerms, settingTermsArrow, settingTopBar);
    }
    // Reached only through a break, so id always holds the first missing view's id. The name reads
    // like "com.ixteno.xpal:id/search_action".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException means a layout that lacks a required view
    // fails as soon as it is bound, rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
