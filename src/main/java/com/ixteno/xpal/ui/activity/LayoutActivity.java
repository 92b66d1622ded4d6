package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.util.UiViewHelper;

/**
 * Shows the layout given in the extra "layout" (the connection lists and photo requests), whose
 * fragments do the work.
 */
public class LayoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIntent().getIntExtra("layout", 0));
        UiViewHelper.setFullExcludeNavigationBar(this, android.R.id.content);
        UiViewHelper.setStatusBarLightMode(this, true);
    }
}
