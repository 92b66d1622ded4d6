/*
 * Connects PrivacySettingActivity to its layout views. The constructor puts the VIP icon and the
 * verify-only switch into activity fields. It then attaches listeners that forward switch changes
 * to onVerifyOnlySettingChanged, back clicks to onBackPressed, and clicks on both the tip text and
 * the tip icon to onVerifyTipClick. Each view with a listener is kept in a private field, so
 * unbind can detach its listener, null the references and mark the binding as cleared.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View view2131297024;

  private View view2131296350;

  private View view2131297022;

  private View view2131297023;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    target.vipIcon = Utils.findRequiredView(source, R.id.vip_icon, "field 'vipIcon'");
    // The switch is looked up once and serves as both the field value and the listener host. The
    // cast to Switch throws if the layout holds a different view type under this id.
    view = Utils.findRequiredView(source, R.id.verify_only_sw, "field 'verifyOnlySwitch' and method 'onVerifyOnlySettingChanged'");
    target.verifyOnlySwitch = Utils.castView(view, R.id.verify_only_sw, "field 'verifyOnlySwitch'", Switch.class);
    view2131297024 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onVerifyOnlySettingChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onBack'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // Two separate views route to the same onVerifyTipClick, so tapping either the tip text or its
    // icon behaves identically.
    view = Utils.findRequiredView(source, R.id.verify_only_setting_tip, "method 'onVerifyTipClick'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_only_tip_icon, "method 'onVerifyTipClick'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyTipClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws instead of
    // touching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipIcon = null;
    target.verifyOnlySwitch = null;

    ((CompoundButton) view2131297024).setOnCheckedChangeListener(null);
    view2131297024 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
