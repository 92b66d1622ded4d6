/*
 * Runs the sign-in and forgotten-password screens against the test backend, pressing views by id
 * and waiting on asynchronous replies with TestSession.waitFor. setUp clears the session before
 * each test, so every test starts signed out. Accounts come from TestSession.signUp, or for the
 * phone test from raw posts that copy the sign-up wizard, and one-time codes are read back from
 * the backend with lastCode. The static helpers type, assertSignedIn and answerCaptcha are also
 * called from other tests in this package, so changing them changes those tests.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.dialogText;
import static com.ixteno.xpal.TestSession.page;
import static com.ixteno.xpal.TestSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.ui.fragment.ForgetPasswordCodeFragment;
import com.ixteno.xpal.ui.fragment.ForgetPasswordResetFragment;
import com.ixteno.xpal.ui.widget.dialog.CaptchaDialog;
import com.ixteno.xpal.util.MD5Util;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import xpalserver.BackendServer;

/** Sign in (e-mail and phone), reset a forgotten password by e-mail code. */
@RunWith(XpalTestRunner.class)
public class SignInActivityTest {
    /**
     * Set in setUp; used to read the codes the backend sent.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
        SessionManager.setSessionId(null);
    }

    @Test
    public void emailSignInRefusesAWrongPasswordThenOpensHomeAsTheUser() {
        TestSession.User u = TestSession.signUp("Sam", 1);
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        a.findViewById(R.id.sign_in_op_email).performClick();
        // The forgot-password link shows on the e-mail form.
        assertEquals(View.VISIBLE, a.findViewById(R.id.sign_in_forget_password).getVisibility());
        type(a, R.id.sign_in_email_input, u.email);
        type(a, R.id.sign_in_pwd_input, "wrong-pwd");
        a.findViewById(R.id.sign_in_button).performClick();
        TestSession.waitFor("wrong password alert", () -> a.getString(R.string.wrong_password).equals(dialogText()));
        // A refused password leaves no session.
        assertNull(SessionManager.getSessionId());

        type(a, R.id.sign_in_pwd_input, u.pwd);
        a.findViewById(R.id.sign_in_button).performClick();
        Intent home = started(a, HomeActivity.class);
        // Home is started clearing the task and sign-in finishes itself, so back can't return to
        // it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
        assertSignedIn(u.uid, u.email, u.pwd);

        // the next visit opens the e-mail form, filled from the saved account
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals(u.email, ((EditText) again.findViewById(R.id.sign_in_email_input)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.sign_in_email_input).getVisibility());
    }

    @Test
    public void phoneSignInPassesTheCaptchaAndTheSmsCode() throws Exception {
        // A number unique per run: for a non-negative nanoTime of 123456789 the suffix is 3456789
        // + 10000000 = 13456789, so the result is 55513456789.
        String phone = "555" + (System.nanoTime() % 10_000_000L + 10_000_000L);
        // a phone account, made as the sign-up wizard does: code, verify, sign_up
        TestSession.post("phone_code", null, "type", "signup", "iso", "1", "phone", phone);
        // Verification uses the code the backend recorded for this phone.
        TestSession.post("phone_code_verify", null, "type", "signup", "iso", "1", "phone", phone, "verify_code", server.lastCode(phone));
        JSONObject made = TestSession.post("sign_up", null, "iso", "1", "phone", phone, "nickname", "Ann", "sexuality", "2", "birthday", "1990-02-02");
        // The failure message prints the whole reply.
        assertFalse(made.toString(), made.has("error_code"));

        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(a, R.id.sign_in_phone_number, phone);
        a.findViewById(R.id.sign_in_code_send).performClick();
        // Send first opens a captcha; the SMS is only requested once it is answered.
        AlertDialog captcha = (AlertDialog) ShadowDialog.getLatestDialog();
        answerCaptcha(captcha, "0000"); // never drawn: 0 is not in the captcha alphabet
        // A wrong answer keeps the captcha open.
        assertTrue(captcha.isShowing());
        // null types the drawn code, which closes it.
        answerCaptcha(captcha, null);
        assertFalse(captcha.isShowing());
        TestSession.waitFor("sms code", () -> server.lastCode(phone) != null);

        // Chooses a code sure to differ from the real one: 000000, or 111111 when the real one is
        // 000000.
        type(a, R.id.sign_in_code_input, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        a.findViewById(R.id.sign_in_button).performClick();
        TestSession.waitFor("code refused", () -> a.getString(R.string.verify_code_expired).equals(dialogText()));
        type(a, R.id.sign_in_code_input, server.lastCode(phone));
        a.findViewById(R.id.sign_in_button).performClick();
        // The real code now passes and Home is started.
        started(a, HomeActivity.class);
        // A phone account is saved with the phone as its account and an empty password.
        assertSignedIn(made.optString("uid"), phone, "");
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() throws Exception {
        TestSession.User u = TestSession.signUp("Rob", 1);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.sign_in_op_email).performClick();
        signIn.findViewById(R.id.sign_in_forget_password).performClick();
        // The link starts ForgetPasswordActivity rather than showing a page inside sign-in.
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup();
        // turned while an address is being checked: the refusal comes to the page that is gone
        ((EditText) c.get().findViewById(R.id.forget_email_input)).setText("nobody@test.example");
        c.get().findViewById(R.id.forget_email_next_button).performClick();
        // recreate destroys the page while the check is in flight; the sleep lets the reply arrive
        // and idle delivers it to the old page before the new one is used.
        c.recreate();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        ForgetPasswordActivity a = c.get();
        EditText email = a.findViewById(R.id.forget_email_input);
        // A fresh address no account uses.
        email.setText("nobody" + System.nanoTime() + "@test.example");
        a.findViewById(R.id.forget_email_next_button).performClick();
        TestSession.waitFor("unknown e-mail refused", () -> email.getError() != null);
        // The refusal is set as the field's error, not shown as an alert.
        assertEquals(a.getString(R.string.enter_register_email), email.getError().toString());

        email.setText(u.email);
        a.findViewById(R.id.forget_email_next_button).performClick();
        TestSession.waitFor("code page", () -> page(a) instanceof ForgetPasswordCodeFragment);
        // The code the backend sent by e-mail, read straight from the backend.
        String code = server.lastCode(u.email);
        assertNotNull(code);
        View codePage = page(a).requireView();
        assertEquals(u.email, ((TextView) codePage.findViewById(R.id.forget_code_email)).getText().toString());
        ((EditText) codePage.findViewById(R.id.forget_code_input)).setText(code);
        codePage.findViewById(R.id.forget_code_next_button).performClick();
        TestSession.waitFor("reset page", () -> page(a) instanceof ForgetPasswordResetFragment);

        View resetPage = page(a).requireView();
        ((EditText) resetPage.findViewById(R.id.forget_password_password_input)).setText("newpass9");
        ((EditText) resetPage.findViewById(R.id.forget_password_password_confirm_input)).setText("newpass8");
        resetPage.findViewById(R.id.forget_done_button).performClick();
        // Asserted without waiting: the mismatch is caught before any request.
        assertEquals(a.getString(R.string.password_inconsistent), dialogText());
        ((EditText) resetPage.findViewById(R.id.forget_password_password_confirm_input)).setText("newpass9");
        resetPage.findViewById(R.id.forget_done_button).performClick();
        TestSession.waitFor("updated", () -> a.getString(R.string.password_updated).equals(dialogText()));
        // OK on the updated alert finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        assertTrue(a.isFinishing());

        // The server now accepts the new password, sent as its MD5, and refuses the old one with
        // error code 102.
        assertTrue(TestSession.post("sign_in", null, "email", u.email, "pwd", MD5Util.getMD5_32("newpass9")).has("token"));
        assertEquals(102, TestSession.post("sign_in", null, "email", u.email, "pwd", MD5Util.getMD5_32(u.pwd)).optInt("error_code"));
    }

    // ---- helpers

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The app holds uid's profile, the saved account (e-mail or phone, plain password) and a session live on the server. */
    static void assertSignedIn(String uid, String account, String pwd) {
        assertEquals(uid, UserInfoHolder.getMyProfile().getId());
        assertEquals(account, XpalApp.getAuthenManager().getAuthToken().getEmail());
        assertEquals(pwd, XpalApp.getAuthenManager().getAuthToken().getPwd());
        // Proves the saved session id is live: user/overview called with it returns this uid.
        assertEquals(uid, TestSession.post("user/overview", SessionManager.getSessionId()).optJSONObject("user").optString("uid"));
    }

    /** Types answer (null: the code the captcha drew, as a person reads it) and presses OK. */
    static void answerCaptcha(AlertDialog captcha, String answer) throws Exception {
        // The positive button, whose listener checks the answer.
        View ok = captcha.getButton(AlertDialog.BUTTON_POSITIVE);
        // the OK listener holds the dialog object (with its code) and the input
        Object listener = shadowOf(ok).getOnClickListener(), dialog = null;
        EditText input = null;
        // Fields are matched by type rather than name, picking out the input and the CaptchaDialog
        // the listener holds.
        for (Field f : listener.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = f.get(listener);
            if (v instanceof EditText) input = (EditText) v;
            if (v instanceof CaptchaDialog) dialog = v;
        }
        // CaptchaDialog keeps the drawn code in a private field, read here by reflection.
        Field code = CaptchaDialog.class.getDeclaredField("code");
        code.setAccessible(true);
        input.setText(answer != null ? answer : (String) code.get(dialog));
        // The listener compares the typed text with the code and closes the dialog only on a
        // match.
        ok.performClick();
    }
}
