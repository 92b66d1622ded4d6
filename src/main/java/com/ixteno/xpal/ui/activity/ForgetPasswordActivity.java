package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.databinding.ActivityForgetPasswordBinding;
import com.ixteno.xpal.util.UiViewHelper;

/**
 * Hosts the forget-password navigation graph (email, code, reset), whose pages share one
 * activity-scoped ForgetPasswordModel.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(ActivityForgetPasswordBinding.inflate(getLayoutInflater()).getRoot());
    }
}
