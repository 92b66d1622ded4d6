/*
 * Checks that the launcher intent resolves to WelcomeActivity under XpalApp, and that the
 * agreement tick gates sign-up and log-in. One WelcomeActivity is built, and its ShadowActivity's
 * queue of started intents is read after the clicks. The agreement starts as ticked; one tap on
 * its icon unticks it so neither button starts anything, and a second tap ticks it again so
 * sign-up opens.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.XpalTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The launcher: WelcomeActivity through XpalApp; sign-up and log-in open only while the agreement is ticked. */
@RunWith(XpalTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void launcherStartsAndTheAgreementGatesSignUpAndLogIn() {
        TestBackend.get();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XpalApp);
        // Asks the package manager for activities in this package that answer MAIN with the
        // LAUNCHER category; the first match must be WelcomeActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(WelcomeActivity.class.getName(), launchers.get(0).activityInfo.name);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, main).setup().get();
        ShadowActivity shadow = shadowOf(welcome);
        // Nothing stored yet counts as agreed.
        welcome.findViewById(R.id.login_button).performClick();
        assertEquals(SignInActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // This first tap unticks the agreement; the two clicks then leave no intent, and the
        // earlier intent was already popped, so assertNull sees an empty queue.
        welcome.findViewById(R.id.welcome_agreement_icon).performClick();
        welcome.findViewById(R.id.sign_up_button).performClick();
        welcome.findViewById(R.id.login_button).performClick();
        assertNull(shadow.getNextStartedActivity());

        // A second tap ticks the agreement again, and sign-up then starts SignUpActivity.
        welcome.findViewById(R.id.welcome_agreement_icon).performClick();
        welcome.findViewById(R.id.sign_up_button).performClick();
        assertEquals(SignUpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
