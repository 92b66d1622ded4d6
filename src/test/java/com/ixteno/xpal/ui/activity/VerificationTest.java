package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * B6 verify my profile, as far as it runs without a camera: the Me entry opens the verification pages only
 * while not verified, and the first page leads to the video take, which asks for the camera.
 */
@RunWith(XpalTestRunner.class)
public class VerificationTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void meEntryOpensVerificationUntilVerifiedAndLeadsToTheVideoTake() {
        TestBackend.get();
        TestSession.User u = TestSession.signUp("Verify Me", 2);
        TestSession.logIn(u, false);
        HomeActivity home = open(HomeActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = home.findViewById(R.id.my_center_verification_text);
        assertEquals(home.getString(R.string.verify_now), state.getText().toString());

        home.findViewById(R.id.my_center_verification).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), intent.getComponent().getClassName());
        VerificationActivity verify = open(VerificationActivity.class, intent);
        NavController nav = ((NavHostFragment) verify.getSupportFragmentManager().findFragmentById(R.id.verify_nav_host)).getNavController();
        assertEquals(R.id.verifyFirstFragment, nav.getCurrentDestination().getId());
        verify.findViewById(R.id.verify_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.verifyVideoFragment, nav.getCurrentDestination().getId());
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("autostart"));
        assertTrue(Arrays.asList(shadowOf(verify).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        // Once a reviewer approved it, the entry only shows a tip.
        TestBackend.get().review(u.uid, true);
        TestSession.logIn(u, false);
        EventBus.getDefault().post(new ProfileUpdateEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.verified), state.getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop the permission request seen above
        }
        home.findViewById(R.id.my_center_verification).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
