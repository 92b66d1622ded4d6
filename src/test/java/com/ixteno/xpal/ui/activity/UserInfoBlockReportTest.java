/*
 * Checks blocking, unblocking and reporting another user. Profiles are built directly with
 * Robolectric from an intent whose "user" extra carries a People, and count as loaded once
 * PeopleCache holds that uid. For the block test the instance subscribes to the default EventBus
 * and gathers CardStatusChangeEvent posts into cardEvents, unregistering in a finally block so a
 * failing assertion does not leave it subscribed. Backend relations of kind block and report
 * confirm what the server stored, and dialogs are driven through the latest ShadowDialog.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.util.PeopleCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Block / unblock and report, from another user's profile (UserInfoActivity) and Settings → Block list. */
@RunWith(XpalTestRunner.class)
public class UserInfoBlockReportTest {
    /**
     * Filled by onCard while this instance is registered; the block test reads only its last
     * entry.
     */
    private final List<CardStatusChangeEvent> cardEvents = new ArrayList<>();

    /**
     * EventBus calls this for each CardStatusChangeEvent; only the block test registers, so the
     * report test collects nothing.
     */
    @Subscribe
    public void onCard(CardStatusChangeEvent e) {
        cardEvents.add(e);
    }

    private static UserInfoActivity openProfile(TestSession.User u) {
        // The profile reads its user from the "user" extra; the other People arguments match those
        // used across these tests.
        Intent intent = new Intent().putExtra("user", new People(u.uid, u.nickname, "", 0, 2));
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // user/detail answered (the reply is cached before it is shown)
        TestSession.waitFor("profile loaded", () -> PeopleCache.getPeople(u.uid) != null);
        return a;
    }

    private static boolean related(String kind, TestSession.User from, TestSession.User to) {
        // Matches only records going from the first user to the second; a reverse record does not
        // count.
        for (Map<String, Object> r : TestBackend.get().relations(kind))
            if (from.uid.equals(r.get("from")) && to.uid.equals(r.get("to"))) return true;
        return false;
    }

    @Test
    public void blockFromProfileThenUnblockInBlockList() {
        TestSession.User me = TestSession.signUp("Blocker", 1), her = TestSession.signUp("Blocked", 2);
        TestSession.logIn(me, false);
        // Registered after login, and unregistered in the finally below whatever the outcome.
        EventBus.getDefault().register(this);
        try {
            UserInfoActivity profile = openProfile(her);
            assertEquals(profile.getString(R.string.block_user), ((TextView) profile.findViewById(R.id.user_info_block)).getText().toString());
            profile.findViewById(R.id.user_info_block).performClick();
            // confirmation first: nothing is sent before "add"
            assertTrue(!related("block", me, her));
            // OK on the confirmation dialog sends the block, after which the profile finishes
            // itself.
            ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
            TestSession.waitFor("blocked", profile::isFinishing);
            assertTrue(related("block", me, her));
            // Only the most recent card event is checked: it must carry BLOCKED and her id.
            assertEquals(CardStatus.BLOCKED, cardEvents.get(cardEvents.size() - 1).data.status);
            assertEquals(her.uid, cardEvents.get(cardEvents.size() - 1).data.people.getId());

            // the profile reopened shows "unblock"; Settings → Block list lists her and unblocks her
            profile = openProfile(her);
            assertEquals(profile.getString(R.string.unblock), ((TextView) profile.findViewById(R.id.user_info_block)).getText().toString());
            // The block list view is looked up on the settings activity itself after the row
            // click, so it is shown inside that activity.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_block_list).performClick();
            // The wait requires one adapter item, one bound child and a nick view with nonzero
            // width, so the tap below lands on a laid-out row.
            TestSession.waitFor("block list", () -> {
                RecyclerView list = settings.findViewById(R.id.block_list_view);
                return list != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                        && list.getChildAt(0).findViewById(R.id.block_list_nick).getWidth() > 0;
            });
            RecyclerView list = settings.findViewById(R.id.block_list_view);
            assertEquals("Blocked", ((TextView) list.getChildAt(0).findViewById(R.id.block_list_nick)).getText().toString());
            TestSession.tap(list.getChildAt(0).findViewById(R.id.block_list_unblock));
            // Unblocking must both remove the block relation and empty the list.
            TestSession.waitFor("unblocked", () -> !related("block", me, her) && list.getAdapter().getItemCount() == 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void reportSendsTheChosenReasonAndClosesTheProfile() {
        TestSession.User me = TestSession.signUp("Reporter", 2), him = TestSession.signUp("Spammer", 1);
        TestSession.logIn(me, false);
        UserInfoActivity profile = openProfile(him);
        // The report button opens a dialog holding the reason list.
        profile.findViewById(R.id.user_info_report_abuse).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.reason_list);
        // Clicks the third row (position 2, id 2); the backend then records n = 3 for it.
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        TestSession.waitFor("report sent", () -> related("report", me, him));
        // Asserts only on report records whose from is me; each of them must carry n = 3.
        for (Map<String, Object> r : TestBackend.get().relations("report"))
            if (me.uid.equals(r.get("from"))) assertEquals(3, r.get("n")); // reasons are 1-based
        // the success dialog's OK closes the profile
        TestSession.waitFor("report done", () -> ShadowDialog.getLatestDialog().findViewById(R.id.report_dialog_ok) != null);
        Dialog ok = ShadowDialog.getLatestDialog();
        ok.findViewById(R.id.report_dialog_ok).performClick();
        assertTrue(profile.isFinishing());
    }
}
