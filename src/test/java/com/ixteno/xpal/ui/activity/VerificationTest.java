/*
 * Tests the verification flow from the Me tab: the entry's text and click depend on the account's
 * verify state, the verification activity hosts a navigation graph whose first page asks the
 * camera screen for a photo and whose submit page uploads it, and approval on the backend then
 * changes the entry. Activities go through open, which runs setup, records the controller and
 * drains the main looper. tearDown destroys them in reverse order of opening, draining the looper
 * before and after. The camera's answer is injected with receiveResult, so the camera activity
 * itself never runs.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.event.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * Verify my profile: the Me entry opens the verification pages only while not verified; the first page
 * takes a photo with the camera screen (its result handed in as the camera would) and the submit page uploads it.
 */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationTest {
    /**
     * Controllers in opening order; tearDown walks it backwards so a page is destroyed before the
     * page that started it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Drains queued main-looper work first, so nothing pending runs against an activity
        // already destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until visible; idling
        // afterwards lets work posted by those callbacks finish before the caller reads views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void meEntryOpensVerificationUntilVerifiedAndUploadsTheTakenPhoto() throws Exception {
        TestBackend.get();
        TestSession.User u = TestSession.signUp("Verify Me", 2);
        TestSession.logIn(u, false);
        HomeActivity home = open(HomeActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = home.findViewById(R.id.my_center_verification_text);
        // A new account is unverified, so the entry reads verify now and its click starts
        // VerificationActivity.
        assertEquals(home.getString(R.string.verify_now), state.getText().toString());

        home.findViewById(R.id.my_center_verification).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), intent.getComponent().getClassName());
        VerificationActivity verify = open(VerificationActivity.class, intent);
        // The navigation controller of the fragment in verify_nav_host tells which page is showing
        // through its current destination.
        NavController nav = ((NavHostFragment) verify.getSupportFragmentManager().findFragmentById(R.id.verify_nav_host)).getNavController();
        assertEquals(R.id.verifyFirstFragment, nav.getCurrentDestination().getId());
        // Take photo: the camera screen, photo only; its photo goes to the submit page, which uploads it.
        verify.findViewById(R.id.verify_take_photo).performClick();
        IntentForResult camera = shadowOf(verify).getNextStartedActivityForResult();
        // Class and both flags are joined into one string so a failure shows all three values
        // together.
        assertEquals(CameraActivity.class.getName() + "|true|true", camera.intent.getComponent().getClassName() + "|"
                + camera.intent.getBooleanExtra("photo_only", false) + "|" + camera.intent.getBooleanExtra("camera_only", false));
        // Writes a 300x400 green JPEG to the cache directory; its path becomes the camera result's
        // "file" extra.
        String photo = TestSession.jpeg(new File(verify.getCacheDir(), "verify.jpg"), 300, 400, Color.GREEN);
        // Delivers RESULT_OK with that extra for the camera request, as the camera screen's result
        // would arrive.
        shadowOf(verify).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("file", photo));
        shadowOf(Looper.getMainLooper()).idle();
        // Receiving the photo must move navigation to the submit page.
        assertEquals(R.id.verifySubmitFragment, nav.getCurrentDestination().getId());
        verify.findViewById(R.id.verify_submit).performClick();
        // verify_img on the backend stays empty until the upload lands, so a non-empty value marks
        // it done.
        TestSession.waitFor("the photo uploaded", () -> !"".equals(TestBackend.get().user(u.email).get("verify_img")));
        BufferedImage got = TestSession.picture((String) TestBackend.get().user(u.email).get("verify_img"));
        // Size and centre pixel must survive the upload: (150, 200) is the middle of 300x400, and
        // a green centre reads 00ff00.
        assertEquals("300x400|00ff00", got.getWidth() + "x" + got.getHeight() + "|" + TestSession.rgb(got, 150, 200));
        TestSession.waitFor("the sent dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The backend's verify_status must read 2 once the submission is in.
        assertEquals(2, TestBackend.get().user(u.email).get("verify_status"));

        // Once a reviewer approved it, the entry only shows a tip.
        TestBackend.get().review(u.uid, true);
        TestSession.logIn(u, false);
        EventBus.getDefault().post(new ProfileUpdateEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.verified), state.getText().toString());
        // Empties the queue of started intents so the assertion below sees only what the final
        // click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the pages above started
        }
        home.findViewById(R.id.my_center_verification).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
