/*
 * Shows a full-screen page whose one button opens the contact screen; back presses do nothing, so
 * the user cannot go back to earlier screens from it.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.UiViewHelper;

public class ServiceUnavailableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_service_unavailable);

        findViewById(R.id.service_contact_btn).setOnClickListener(v -> startNextActivity(this, ContactUsActivity.class));

    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
