/*
 * Inflates the account settings layout and holds typed references to twelve views: four
 * RelativeLayouts, three ImageViews, two TextViews and three divider views typed as plain View.
 * bind looks the ids up in the order the fields are declared and throws on the first one that is
 * missing. Only when all are found does it build the object through the private constructor. Both
 * inflate methods end in bind, and the finished object holds no other state.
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

public final class FragmentSettingAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout settingDeleteAccount;

  @NonNull
  public final ImageView settingDeleteAccountArrow;

  /**
   * Typed as View, the three divider lookups accept any view class under their ids, so for these
   * fields only absence, not view type, can make bind fail.
   */
  @NonNull
  public final View settingDivider1;

  @NonNull
  public final View settingDivider2;

  @NonNull
  public final View settingDivider3;

  @NonNull
  public final RelativeLayout settingEmail;

  @NonNull
  public final TextView settingEmailText;

  @NonNull
  public final TextView settingEmailTitle;

  @NonNull
  public final RelativeLayout settingPassword;

  @NonNull
  public final ImageView settingPasswordArrow;

  @NonNull
  public final RelativeLayout settingTopBar;

  /**
   * Parameter order must match the call in bind: three Views, three ImageViews, four
   * RelativeLayouts and two TextViews share types, so a swap compiles and silently mislabels
   * fields.
   */
  private FragmentSettingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingBack, @NonNull RelativeLayout settingDeleteAccount,
      @NonNull ImageView settingDeleteAccountArrow, @NonNull View settingDivider1,
      @NonNull View settingDivider2, @NonNull View settingDivider3,
      @NonNull RelativeLayout settingEmail, @NonNull TextView settingEmailText,
      @NonNull TextView settingEmailTitle, @NonNull RelativeLayout settingPassword,
      @NonNull ImageView settingPasswordArrow, @NonNull RelativeLayout settingTopBar) {
    this.rootView = rootView;
    this.settingBack = settingBack;
    this.settingDeleteAccount = settingDeleteAccount;
    this.settingDeleteAccountArrow = settingDeleteAccountArrow;
    this.settingDivider1 = settingDivider1;
    this.settingDivider2 = settingDivider2;
    this.settingDivider3 = settingDivider3;
    this.settingEmail = settingEmail;
    this.settingEmailText = settingEmailText;
    this.settingEmailTitle = settingEmailTitle;
    this.settingPassword = settingPassword;
    this.settingPasswordArrow = settingPasswordArrow;
    this.settingTopBar = settingTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false never reaches addView; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root that bind needs; attaching happens
    // afterwards, and attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if setting_divider2 is missing, the first four lookups succeed, id is left at
    // setting_divider2, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_delete_account;
      RelativeLayout settingDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteAccount == null) {
        break missingId;
      }

      id = R.id.setting_delete_account_arrow;
      ImageView settingDeleteAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteAccountArrow == null) {
        break missingId;
      }

      id = R.id.setting_divider1;
      View settingDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider1 == null) {
        break missingId;
      }

      id = R.id.setting_divider2;
      View settingDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider2 == null) {
        break missingId;
      }

      id = R.id.setting_divider3;
      View settingDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider3 == null) {
        break missingId;
      }

      id = R.id.setting_email;
      RelativeLayout settingEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingEmail == null) {
        break missingId;
      }

      id = R.id.setting_email_text;
      // A view under setting_email_text that is not a TextView throws ClassCastException at this
      // assignment, since the typed lookup casts its result.
      TextView settingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailText == null) {
        break missingId;
      }

      id = R.id.setting_email_title;
      TextView settingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailTitle == null) {
        break missingId;
      }

      id = R.id.setting_password;
      RelativeLayout settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.setting_password_arrow;
      ImageView settingPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingPasswordArrow == null) {
        break missingId;
      }

      id = R.id.setting_top_bar;
      RelativeLayout settingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTopBar == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSettingAccountBinding((RelativeLayout) rootView, settingBack,
          settingDeleteAccount, settingDeleteAccountArrow, settingDivider1, settingDivider2,
          settingDivider3, settingEmail, settingEmailText, settingEmailTitle, settingPassword,
          settingPasswordArrow, settingTopBar);
    }
    // getResourceName turns the integer id into its resource name, so the message ends in a name
    // like id/setting_divider2 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
