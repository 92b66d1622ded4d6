package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivitySignUpBinding;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the sign-up navigation graph through the NavHostFragment of activity_sign_up. Its pages
 * share the activity-scoped SignUpViewModel.
 */
public class SignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySignUpBinding.inflate(getLayoutInflater()).getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.sign_up_root);
        UiViewHelper.setStatusBarLightMode(this, true);
    }

    /**
     * The image picker starts the camera and gallery from this activity, so their results and
     * permission answers are handed to the page on screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment page : currentPages()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment page : currentPages()) {
            page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private List<Fragment> currentPages() {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment host : getSupportFragmentManager().getFragments()) {
            pages.addAll(host.getChildFragmentManager().getFragments());
        }
        return pages;
    }
}
