/*
 * Full-screen screen with a light status bar that shows the network error layout. Its one button
 * opens system settings through Common.goSystemSetting.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;

public class NetworkErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_network_error);
        findViewById(R.id.no_net_go_setting).setOnClickListener(view -> {
            Common.goSystemSetting(this);
        });
    }
}
