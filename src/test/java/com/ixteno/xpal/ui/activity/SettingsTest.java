/*
 * Opens SettingActivity for a user signed up and logged in on the test backend, and checks two
 * features through its views. Every activity built is added to opened so tearDown can take them
 * down newest first, with the main looper drained before and after so posted work runs inside the
 * test. The unit test registers this object on the default EventBus to record
 * UserSettingChangeEvents and polls the backend's stored user config. The search test types an id,
 * follows the started intent into UserInfoActivity and checks the backend logged a view relation.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.event.UserSettingChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Settings: the distance unit, finding a user by id. */
@RunWith(XpalTestRunner.class)
public class SettingsTest {
    /**
     * Controllers in the order built; tearDown ends them in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Setting names received while this object is registered on the bus.
     */
    private final List<String> changes = new ArrayList<>();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first, so the profile opened from settings is destroyed before the settings page
        // that started it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingActivity openSettings() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup();
        opened.add(c);
        // Lets work posted during setup run before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Only called while the test has this object registered.
     */
    @Subscribe
    public void onSettingChange(UserSettingChangeEvent e) {
        changes.add(e.changedSettingName);
    }

    @Test
    public void distanceUnitSwitchesToMilesOnceAndIsSaved() {
        // Gets the backend before any session call; the result isn't kept.
        TestBackend.get();
        TestSession.User u = TestSession.signUp("Unit Chooser", 1);
        TestSession.logIn(u, false);
        SettingActivity settings = openSettings();
        TextView unit = settings.findViewById(R.id.setting_distance_unit);
        // A new user sees kilometres.
        assertEquals(settings.getString(R.string.km_u), unit.getText().toString());

        // Opens the distance chooser; the idle lets its options appear before they are clicked.
        settings.findViewById(R.id.setting_distance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Registered only around the clicks so no other change is counted; finally unregisters
        // even if a click throws, since the default bus outlives this test.
        EventBus.getDefault().register(this);
        try {
            settings.findViewById(R.id.setting_mile).performClick();
            // Clicking the already chosen unit again must post nothing, which the single-entry
            // list below checks.
            settings.findViewById(R.id.setting_mile).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("distance"), changes);
        assertEquals("M", UserInfoHolder.getInstance().getSettings().distanceUnit);
        // The server copy is saved asynchronously, so it is polled under config.ds.
        TestSession.waitFor("config.ds on the server",
                () -> "M".equals(((Map<?, ?>) TestBackend.get().user(u.email).get("config")).get("ds")));

        // Back leaves the chooser; the label view is looked up again before checking it now shows
        // mile.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        unit = settings.findViewById(R.id.setting_distance_unit);
        assertEquals(settings.getString(R.string.mile), unit.getText().toString());
    }

    @Test
    public void searchBoxOpensTheProfileOfTheTypedId() {
        TestBackend.get();
        TestSession.User other = TestSession.signUp("Found Person", 2);
        TestSession.User u = TestSession.signUp("Id Searcher", 1);
        TestSession.logIn(u, false);
        SettingActivity settings = openSettings();
        EditText box = settings.findViewById(R.id.setting_search_input);
        View find = settings.findViewById(R.id.setting_search_arrow);
        assertEquals(settings.getString(R.string.search_user_id), box.getHint().toString());
        // The vertical ranges overlap, so Find is on the same row as the box rather than below it.
        assertTrue("Find sits beside the box", find.getTop() < box.getBottom() && box.getTop() < find.getBottom());
        // Spaces around the id check that the input is trimmed before the search.
        box.setText(" " + other.uid + " ");
        TestSession.tap(find);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());

        // Building the started page runs its profile request for the typed id.
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        opened.add(c);
        TextView nick = c.get().findViewById(R.id.user_info_nick);
        TestSession.waitFor("the profile from user/detail", () -> "Found Person".equals(nick.getText().toString()));
        // Opening the profile records exactly one view relation from the searcher to the found
        // user.
        assertEquals(1, TestBackend.get().relations("view").stream()
                .filter(r -> u.uid.equals(r.get("from")) && other.uid.equals(r.get("to"))).count());

        // An id with no account still starts the profile page, which then shows the not-exists
        // alert.
        box.setText("999999");
        TestSession.tap(find);
        c = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        opened.add(c);
        TestSession.waitFor("the unknown id's answer", () -> settings.getString(R.string.user_not_exists).equals(TestSession.dialogText()));
    }
}
