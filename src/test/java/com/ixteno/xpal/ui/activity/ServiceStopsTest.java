/*
 * Drives the sign-in and welcome screens against the shared test backend while server switches are
 * flipped, and checks where the app stops. The signIn helper starts a fresh SignInActivity with no
 * session and submits a user's e-mail and password. Each test then asserts which activity was
 * started or which dialog is showing. Maintenance and the version pair live on the backend across
 * tests, so tearDown resets both after every test. The suspension is lifted inside its own test
 * before maintenance is turned on.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.ixteno.xpal.R;
import com.ixteno.xpal.SessionManager;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.XpalTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import xpalserver.BackendServer;

/** What the backend's operator can put in the app's way: a suspended account (107), maintenance (993), versions (setting/version, 999). */
@RunWith(XpalTestRunner.class)
public class ServiceStopsTest {
    /**
     * The same accessor the other test classes use, so any switch left set here would meet them
     * too.
     */
    private final BackendServer server = TestBackend.get();

    @After
    public void tearDown() {
        server.setMaintenance(false);
        // Overwrites the version pair a test set, so later tests meet neither the offer nor the
        // forced upgrade.
        server.setVersions("", "");
    }

    /** SignInActivity in e-mail mode, with u's account submitted. */
    private static SignInActivity signIn(TestSession.User u) {
        // Starting with no session means a session present afterwards could only come from this
        // sign-in.
        SessionManager.setSessionId(null);
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        a.findViewById(R.id.sign_in_op_email).performClick();
        SignInActivityTest.type(a, R.id.sign_in_email_input, u.email);
        SignInActivityTest.type(a, R.id.sign_in_pwd_input, u.pwd);
        a.findViewById(R.id.sign_in_button).performClick();
        return a;
    }

    /** The showing upgrade dialog, or null. */
    private static Dialog upgrade() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing and has the upgrade yes button counts; an older dismissed
        // dialog, or any other kind, gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_app_upgrade_yes) != null ? d : null;
    }

    @Test
    public void aSuspendedAccountAndMaintenanceStopTheAppAtTheirScreens() {
        TestSession.User u = TestSession.signUp("Stopped", 1);
        server.suspend(u.uid, true);
        // started asserts the suspend screen was launched; the sign-in must also have left no
        // session.
        started(signIn(u), AccountSuspendActivity.class);
        assertNull(SessionManager.getSessionId());

        // Lifting the suspension leaves maintenance as the only thing that can stop the next
        // sign-in.
        server.suspend(u.uid, false);
        server.setMaintenance(true);
        // The intent that launched the maintenance screen is reused to build it, so its contact
        // button can be pressed.
        ServiceUnavailableActivity stop = Robolectric.buildActivity(ServiceUnavailableActivity.class,
                started(signIn(u), ServiceUnavailableActivity.class)).setup().get();
        stop.findViewById(R.id.service_contact_btn).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedAndAnAppBelowTheMinimumMustUpgrade() {
        server.setVersions("1.0", "1.1"); // the app is 1.0
        // Clears the app's record of a done version check so Welcome runs it again.
        XpalApp.setNewVersionChecked(false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestSession.waitFor("the upgrade offer", () -> upgrade() != null);
        Dialog offer = upgrade();
        offer.findViewById(R.id.dialog_app_upgrade_no).performClick();
        // Pressing no dismisses the offer.
        TestSession.waitFor("put off", () -> !offer.isShowing());

        // With the first value raised to 1.1 the same dialog returns after sign-in, now without
        // its no button, and no session is kept.
        server.setVersions("1.1", "1.1");
        TestSession.User u = TestSession.signUp("Old App", 1);
        signIn(u);
        TestSession.waitFor("the forced upgrade", () -> upgrade() != null);
        assertEquals(View.GONE, upgrade().findViewById(R.id.dialog_app_upgrade_no).getVisibility());
        assertNull(SessionManager.getSessionId());
    }
}
