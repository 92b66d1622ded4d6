package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivitySettingsBinding;
import com.ixteno.xpal.util.UiViewHelper;

/**
 * Hosts the settings navigation graph (settings, account, password, block list, distance, html,
 * about) through the NavHostFragment of activity_settings.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySettingsBinding.inflate(getLayoutInflater()).getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.setting_root);
        UiViewHelper.setStatusBarLightMode(this, true);
    }
}
