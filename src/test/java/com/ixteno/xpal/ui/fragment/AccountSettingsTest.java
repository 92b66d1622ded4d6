/*
 * Drives a signed-in user's Settings screens through Robolectric and checks each account action in
 * both the UI and the shared backend. openAccount signs up a fresh user, logs in, builds
 * SettingActivity and opens its account page. It stores the user and activity in fields that the
 * test methods read later, so it must run before those fields are used. Each test clicks real
 * views and reads the latest dialog's text through TestSession.dialogText. It then confirms the
 * effect by posting sign_in requests or by querying the server's user records.
 */
package com.ixteno.xpal.ui.fragment;

import static com.ixteno.xpal.TestSession.dialogText;
import static com.ixteno.xpal.TestSession.page;
import static com.ixteno.xpal.TestSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.ui.activity.SettingActivity;
import com.ixteno.xpal.ui.activity.WelcomeActivity;
import com.ixteno.xpal.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import xpalserver.BackendServer;

/** Settings (SettingActivity's graph): change password, log out, delete account. */
@RunWith(XpalTestRunner.class)
public class AccountSettingsTest {
    /**
     * The same backend the app talks to; the delete test reads its user records directly to prove
     * removal.
     */
    private final BackendServer server = TestBackend.get();
    private TestSession.User user;
    private SettingActivity a;

    /** Signs a new user in and opens Settings → Account. */
    private View openAccount() {
        user = TestSession.signUp("Kim", 1);
        TestSession.logIn(user, false);
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page(a).requireView().findViewById(R.id.setting_account).performClick();
        // Opening the account page is asynchronous, so the wait polls until the current page is an
        // AccountFragment; requireView afterwards then returns that page and not the Settings
        // root.
        TestSession.waitFor("account page", () -> page(a) instanceof AccountFragment);
        return page(a).requireView();
    }

    @Test
    public void passwordChangeChecksTheInputAndReplacesThePasswordOnTheServer() {
        View account = openAccount();
        assertEquals(user.email, ((TextView) account.findViewById(R.id.setting_email_text)).getText().toString());
        account.findViewById(R.id.setting_password).performClick();
        TestSession.waitFor("password page", () -> page(a) instanceof PasswordResetFragment);
        View p = page(a).requireView();
        EditText pwd = p.findViewById(R.id.password_reset_password), confirm = p.findViewById(R.id.password_reset_password_confirm);
        // Five characters trip password_length_lt_min; the next attempt uses six, which passes the
        // length rule, so the mismatch with the old confirm text is the only error left.
        pwd.setText("abc12");
        confirm.setText("abc12");
        p.findViewById(R.id.password_reset_done).performClick();
        assertEquals(a.getString(R.string.password_length_lt_min), dialogText());
        pwd.setText("abc123");
        p.findViewById(R.id.password_reset_done).performClick();
        assertEquals(a.getString(R.string.password_inconsistent), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        confirm.setText("abc123");
        p.findViewById(R.id.password_reset_done).performClick();
        TestSession.waitFor("back on the account page", () -> page(a) instanceof AccountFragment);

        // The hash of the new password gets a token, while the hash of the old one gets error_code
        // 102, so the server replaced the password rather than adding a second one.
        assertTrue(TestSession.post("sign_in", null, "email", user.email, "pwd", MD5Util.getMD5_32("abc123")).has("token"));
        assertEquals(102, TestSession.post("sign_in", null, "email", user.email, "pwd", MD5Util.getMD5_32(user.pwd)).optInt("error_code"));
        // the plain password stays saved (its readers hash it)
        assertEquals("abc123", XpalApp.getAuthenManager().getAuthToken().getPwd());

        // a phone account (no stored password) shows its number and has no password row
        XpalApp.getAuthenManager().saveAuthToken("5550001111", "");
        // A new SettingActivity is built so the account page reads the token just saved; the
        // stored number has no prefix, and the page shows it as +1 followed by the number.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page(again).requireView().findViewById(R.id.setting_account).performClick();
        TestSession.waitFor("account page", () -> page(again) instanceof AccountFragment);
        View phoneAccount = page(again).requireView();
        assertEquals(View.GONE, phoneAccount.findViewById(R.id.setting_password).getVisibility());
        assertEquals("+15550001111", ((TextView) phoneAccount.findViewById(R.id.setting_email_text)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndShowsWelcome() {
        // Log out sits on the Settings root, so this test signs in directly instead of going
        // through openAccount.
        user = TestSession.signUp("Lee", 2);
        TestSession.logIn(user, false);
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page(a).requireView().findViewById(R.id.setting_log_out).performClick();
        Intent welcome = started(a, WelcomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK on the Welcome intent removes the earlier screens from the
        // task, so back cannot return into the ended session.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SessionManager.getSessionId());
        // the account stays for the sign-in form
        assertEquals(user.email, XpalApp.getAuthenManager().getAuthToken().getEmail());
    }

    @Test
    public void deleteAccountAsksThenRemovesTheAccountAndLogsOut() {
        // Cancel is tried first: the server record must survive a refused confirm.
        openAccount().findViewById(R.id.setting_delete_account).performClick();
        assertEquals(a.getString(R.string.sure_delete_account), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_cancel).performClick();
        assertNotNull(server.user(user.email));

        // After cancel the account page is still current, so its delete row is clicked again and
        // this time confirmed with OK.
        page(a).requireView().findViewById(R.id.setting_delete_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        started(a, WelcomeActivity.class);
        assertNull(server.user(user.email));
        assertNull(SessionManager.getSessionId());
        // A deleted account gets error_code 156, not the 102 a wrong password gets, so the server
        // answers differently for a missing account.
        assertEquals(156, TestSession.post("sign_in", null, "email", user.email, "pwd", MD5Util.getMD5_32(user.pwd)).optInt("error_code"));
    }
}
