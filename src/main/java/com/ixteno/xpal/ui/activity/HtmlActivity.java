package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.ui.fragment.HtmlFragment;
import com.ixteno.xpal.util.UiViewHelper;

/**
 * Shows a web page through HtmlFragment; the extras "url" and "title" (optional string resource)
 * are its arguments.
 */
public class HtmlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullExcludeNavigationBar(this, android.R.id.content);
        UiViewHelper.setStatusBarLightMode(this, true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, HtmlFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
