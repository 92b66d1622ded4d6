/*
 * Shows a fixed full-screen layout, runs the login check first when opened from a push, and fades
 * out on back.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.UiViewHelper;

public class LinkLikeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ("from_push".equals(getIntent().getStringExtra("option"))) {
            BusiLogic.checkLoginStatus(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_like);
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.link_like_root);
        UiViewHelper.setStatusBarLightMode(this, true);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The fade-out transition is set after finish so that it applies to this screen's exit.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }
}
