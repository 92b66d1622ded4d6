package com.ixteno.xpal;

import android.app.Activity;
import android.content.Intent;

import com.ixteno.xpal.event.UserActionEventService;
import com.ixteno.xpal.ui.activity.WelcomeActivity;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;

/**
 * Keeps the sign-in credentials (the "auth_token" preferences: email or phone, and the plain
 * password, empty for phone accounts) and starts or ends the signed-in state.
 */
public class AuthenManager {

    private static final String PREF = "auth_token";

    /**
     * The saved credentials, or null when none were saved.
     */
    public AuthToken getAuthToken() {
        String email = SharedPreferenceUtils.getStringData(PREF, "email");
        if (Common.empty(email)) {
            return null;
        }
        String pwd = SharedPreferenceUtils.getStringData(PREF, "pwd");
        return new AuthToken(email, pwd == null ? "" : pwd);
    }

    public void saveAuthToken(String email, String pwd) {
        SharedPreferenceUtils.updatePreference(PREF, "email", email);
        SharedPreferenceUtils.updatePreference(PREF, "pwd", pwd);
    }

    /**
     * The session is valid: connect to the message server. Calling it again is harmless.
     */
    public void onAuthenticated() {
        XpalApp.getMessageService().start();
    }

    /**
     * Ends the session and the message connection and drops the account's latest notification
     * and its received actions (the floating bubble), then shows target (the welcome page when
     * null) as the only screen, with tip (a string resource, 0 for none) handed to it as "tip".
     * The saved account stays for the sign-in form unless clearAccount is set.
     */
    public void onLogout(boolean clearAccount, Class<? extends Activity> target, int tip) {
        SessionManager.setSessionId(null);
        if (clearAccount) {
            SharedPreferenceUtils.clearPreferences(PREF);
        }
        XpalApp.getMessageService().stop();
        UserInfoHolder.getInstance().getBadge().setLastNotificationContent(null);
        UserInfoHolder.getInstance().getBadge().setLastNotificationTime(null);
        UserActionEventService.getInstance().clear();
        Intent intent = new Intent(XpalApp.getContext(), target == null ? WelcomeActivity.class : target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (tip != 0) {
            intent.putExtra("tip", tip);
        }
        XpalApp.getContext().startActivity(intent);
    }

    public static class AuthToken {
        private final String email;
        private String pwd;

        AuthToken(String email, String pwd) {
            this.email = email;
            this.pwd = pwd;
        }

        /**
         * The email, or the phone number for phone accounts.
         */
        public String getEmail() {
            return email;
        }

        public String getPwd() {
            return pwd;
        }

        /**
         * Replaces the saved password too.
         */
        public void setPwd(String pwd) {
            this.pwd = pwd;
            SharedPreferenceUtils.updatePreference(PREF, "pwd", pwd);
        }
    }
}
