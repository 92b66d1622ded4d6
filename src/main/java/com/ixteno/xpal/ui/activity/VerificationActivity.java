/*
 * Shows a static verification layout full screen, except for the navigation bar, under a light
 * status bar, and closes with a fade-out on back.
 */
package com.ixteno.xpal.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;

public class VerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.verify_main_fr);
        UiViewHelper.setStatusBarLightMode(this, true);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition is set after finish so that it applies to this activity's exit.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
