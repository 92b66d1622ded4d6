/*
 * Holds the root and seven child views of the privacy-setting layout as final fields, so callers
 * reach each widget without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_privacy_setting and pass it to bind, which searches for each required id in a
 * fixed order. bind either returns a fully populated instance through the private constructor or
 * throws, naming the first id it could not find, so a partly filled binding is never handed out.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout verifyOnlySetting;

  @NonNull
  public final RelativeLayout verifyOnlySettingTip;

  @NonNull
  public final Switch verifyOnlySw;

  @NonNull
  public final TextView verifyOnlyTipIcon;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityPrivacySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingBack, @NonNull RelativeLayout topBar,
      @NonNull RelativeLayout verifyOnlySetting, @NonNull RelativeLayout verifyOnlySettingTip,
      @NonNull Switch verifyOnlySw, @NonNull TextView verifyOnlyTipIcon,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.settingBack = settingBack;
    this.topBar = topBar;
    this.verifyOnlySetting = verifyOnlySetting;
    this.verifyOnlySettingTip = verifyOnlySettingTip;
    this.verifyOnlySw = verifyOnlySw;
    this.verifyOnlyTipIcon = verifyOnlyTipIcon;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater derive the root's layout
    // params from parent, while the attach itself happens below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id to id before searching, so breaking out of this block leaves id on
    // the first missing view. For example, if top_bar is absent, the search stops there and
    // verify_only_setting is never looked up.
    missingId: {
      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.verify_only_setting;
      RelativeLayout verifyOnlySetting = ViewBindings.findChildViewById(rootView, id);
      if (verifyOnlySetting == null) {
        break missingId;
      }

      id = R.id.verify_only_setting_tip;
      RelativeLayout verifyOnlySettingTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyOnlySettingTip == null) {
        break missingId;
      }

      id = R.id.verify_only_sw;
      Switch verifyOnlySw = ViewBindings.findChildViewById(rootView, id);
      if (verifyOnlySw == null) {
        break missingId;
      }

      id = R.id.verify_only_tip_icon;
      TextView verifyOnlyTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyOnlyTipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPrivacySettingBinding((RelativeLayout) rootView, settingBack, topBar,
          verifyOnlySetting, verifyOnlySettingTip, verifyOnlySw, verifyOnlyTipIcon, vipIcon);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
