/*
 * Shows the "verified messages only" privacy switch and keeps its state. initSetting reads
 * Settings from UserInfoHolder and sets the switch before initEvents adds the listener, so that
 * initial setChecked saves nothing. Turning it on as a non-VIP user turns it back off and starts
 * the VIP upgrade; any other change is saved locally and sent to the server as config_vy.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Settings;
import com.ixteno.xpal.databinding.ActivityPrivacySettingBinding;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.UiViewHelper;

public class PrivacySettingActivity extends BaseActivity {

  private ActivityPrivacySettingBinding binding;

  private Settings settings;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // When opened from a push notification, login status is checked before the screen is built.
    if ("from_push".equals(getIntent().getStringExtra("option"))) {
      BusiLogic.checkLoginStatus(this);
    }
    super.onCreate(savedInstanceState);
    UiViewHelper.showFullScreen(this);
    UiViewHelper.setStatusBarLightMode(this, true);
    binding = ActivityPrivacySettingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initSetting();
    initEvents();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
  }

  void onVerifyTipClick() {
    PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_verify_only,
                                     (dialog, view) -> {
      int id1 = view.getId();
      // Only the close button dismisses the popup; other taps are ignored.
      if (id1 == R.id.dlg_close) dialog.dismiss();
    }, true).show();
  }

  void onVerifyOnlySettingChanged(CompoundButton buttonView, boolean checked) {
    if (checked && !UserInfoHolder.isVip()) {
      // This re-fires the listener with false, which takes the else branch and saves the off
      // state.
      binding.verifyOnlySw.setChecked(false);
      BusiLogic.upgradeVip(this, 0);
    } else {
      settings.isVerifiedMessageOnly = checked;
      UserInfoHolder.getInstance().saveSettings(settings);
      BusiLogic.updateUserSettings(this, "config_vy", checked ? "1" : "0");
    }
  }

  private void initSetting() {
    settings = UserInfoHolder.getInstance().getSettings();
    // The VIP icon is shown only to users who are not VIP.
    binding.vipIcon.setVisibility(UserInfoHolder.isVip() ? View.GONE : View.VISIBLE);
    binding.verifyOnlySw.setChecked(settings.isVerifiedMessageOnly);
  }

  private void initEvents() {
    binding.settingBack.setOnClickListener(v -> onBackPressed());
    binding.verifyOnlySettingTip.setOnClickListener(v -> onVerifyTipClick());
    binding.verifyOnlyTipIcon.setOnClickListener(v -> onVerifyTipClick());
    binding.verifyOnlySw.setOnCheckedChangeListener(this::onVerifyOnlySettingChanged);
  }
}
