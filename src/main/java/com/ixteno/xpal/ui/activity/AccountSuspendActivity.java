/*
 * Shows a full-screen suspension screen whose only way forward is a button that opens the contact
 * screen; the empty back override swallows back presses, so the user cannot leave it that way.
 */
package com.ixteno.xpal.ui.activity;

import android.os.Bundle;

import com.ixteno.xpal.databinding.ActivityAccountSuspendBinding;
import com.ixteno.xpal.util.UiViewHelper;

public class AccountSuspendActivity extends BaseActivity {

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        ActivityAccountSuspendBinding binding = ActivityAccountSuspendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bannedContactBtn.setOnClickListener(v -> startNextActivity(this, ContactUsActivity.class));
    }

}
