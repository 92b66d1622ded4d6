/*
 * Shows the entry screen, with sign-up and login buttons that only proceed once the user has
 * ticked the agreement box. The tick state is stored under "sp_flag"/"flag_agreement", is read in
 * onCreate and is toggled by the icon. A bottom text carries two tappable ranges that open
 * HtmlActivity with the terms or privacy page. An optional "tip" extra shows a dialog, a version
 * check runs unless XpalApp reports it done, and notification permission is requested 1 s after
 * launch.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.databinding.ActivityWelcomeBinding;
import com.ixteno.xpal.ui.widget.ClickableSpanListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding binding;
    /**
     * True unless the stored flag is -1; it is persisted as 1 or -1 on each toggle.
     */
    private boolean isAgree;
    /**
     * String resource id from the "tip" extra; 0 means no dialog.
     */
    private int tipMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this,true);
        isAgree = SharedPreferenceUtils.getIntData("sp_flag", "flag_agreement") != -1;
        Intent intent = getIntent();
        tipMessage = intent.getIntExtra("tip", 0);
        renderBottomTip();
        renderAgreement();
        renderTipMessage();
        initEvents();
        if (!XpalApp.isNewVersionChecked()) {
            BusiLogic.checkIfNewVersionAvailable(this);
        }
        binding.welcomeBottomTip.postDelayed(this::checkNotificationPermission, 1000);
    }

    /**
     * Back presses are swallowed, so this screen cannot be left with the back key.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Without agreement, both entry paths show agreement_tip instead of navigating.
     */
    public void onSignUp() {
        if (isAgree) {
            startNextActivity(new Intent(this, SignUpActivity.class));
        } else {
            DialogFactory.showTipMsg(this, R.string.agreement_tip);
        }
    }

    public void onLogin() {
        if (isAgree) {
            startNextActivity(new Intent(this, SignInActivity.class));
        } else {
            DialogFactory.showTipMsg(this, R.string.agreement_tip);
        }
    }

    /**
     * The toggle is persisted immediately, so the choice survives restarts.
     */
    void onAgreementClick() {
        isAgree = !isAgree;
        SharedPreferenceUtils.updatePreference("sp_flag", "flag_agreement", isAgree ? 1 : -1);
        renderAgreement();
    }

    /**
     * Private methods
     */
    private void initEvents() {
        binding.signUpButton.setOnClickListener(view -> onSignUp());
        binding.loginButton.setOnClickListener(view -> onLogin());
        binding.welcomeAgreementIcon.setOnClickListener(view -> onAgreementClick());
    }

    private void renderBottomTip() {
        // Offsets 32–48 and 53–67 are fixed character indexes into welcome_bottom_tip. The
        // string's text, in every translation, must put the linked words there, and a text shorter
        // than 67 characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder(getResources().getString(R.string.welcome_bottom_tip));
        //init terms of use
        style.setSpan(new ClickableSpanListener(view -> {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("url", "http://www.appsite.example/terms.html");
            // The title is passed as a resource id (int), not as text.
            intent.putExtra("title", R.string.term_of_use);
            startNextActivity(intent);
        }), 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.WHITE), 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpanListener(view -> {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("url", "http://www.appsite.example/privacy.html");
            startNextActivity(intent);
        }), 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.WHITE), 53, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.welcomeBottomTip.setText(style);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        binding.welcomeBottomTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void renderAgreement() {
        binding.welcomeAgreementIcon.setImageResource(isAgree ? R.drawable.check_w_sel : R.drawable.check_w);
    }

    private void renderTipMessage() {
        // Posted so the dialog opens after the view is attached rather than during onCreate.
        binding.welcomeBottomTip.post(() -> {
            if (tipMessage != 0) {
                DialogFactory.showAlertDialog(this, tipMessage);
            }
        });
    }

    private void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request. Code 8001 tags this request.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) &&
                !EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},8001);
        }
    }
}
