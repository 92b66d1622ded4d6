package com.ixteno.xpal.ui.fragment;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.activity.NotificationListActivity;
import com.ixteno.xpal.ui.activity.SettingActivity;
import com.ixteno.xpal.ui.activity.UserInfoActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;

import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Chats tab and the notification list it leads to, on a phone-sized screen (the lists fit their rows). */
@RunWith(XpalTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ContactListFragmentTest {
    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    /** The row of the list whose name shows nick, or null. */
    private static View row(ViewGroup list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (nick.equals(((TextView) row.findViewById(R.id.contact_item_name)).getText().toString())) return row;
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown notification row that reads message. */
    private static View note(ViewGroup items, String message) {
        for (int i = 0; i < items.getChildCount(); i++)
            if (message.equals(text(items.getChildAt(i), R.id.notification_item_message))) return items.getChildAt(i);
        throw new AssertionError("no notification " + message);
    }

    @Test
    public void chatsTabListsConversationsAndLeadsToNotifications() throws Exception {
        ChatPeer.freshApp();
        TestSession.User sam = TestSession.signUp("Sam", 1);
        ChatPeer.signIn(sam);
        try (ChatPeer bob = new ChatPeer(TestSession.signUp("Bob", 1)); ChatPeer carl = new ChatPeer(TestSession.signUp("Carl", 1))) {
            bob.send(sam.uid, "Hello Sam", 1, true);
            carl.send(sam.uid, "Secret", 1, false);
            TestSession.post("match/action", carl.user.token, "uid", sam.uid, "option", "LIKE");
            TestSession.post("user/detail", carl.user.token, "uid", sam.uid);
            TestSession.post("match/action", bob.user.token, "uid", sam.uid, "option", "SUPER_LIKE");
            HomeActivity home = ChatPeer.open(HomeActivity.class, new Intent());
            ((TabLayout) home.findViewById(R.id.home_bottom_navigator)).getTabAt(3).select();
            waitFor("the Chats tab", () -> home.findViewById(R.id.contact_list_view) != null);
            ViewGroup list = home.findViewById(R.id.contact_list_view);
            waitFor("both conversations", () -> row(list, "Bob") != null && row(list, "Carl") != null);
            // An unlocked conversation shows its last message, a locked one (Sam has no VIP) only that there is one.
            assertEquals("Hello Sam|1", text(row(list, "Bob"), R.id.contact_item_message) + "|" + text(row(list, "Bob"), R.id.contact_item_new_indicator));
            assertEquals(home.getString(R.string.new_message), text(row(list, "Carl"), R.id.contact_item_message));

            // Deleting a conversation drops the row and tells Bob.
            StanzaCollector deleted = bob.connection.createStanzaCollector(new StanzaExtensionFilter("delete", "urn:xmpp:friendship"));
            row(list, "Bob").findViewById(R.id.contact_item_del).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
            waitFor("Bob's row gone", () -> ChatPeer.contact(bob.user.uid) == null && row(list, "Bob") == null && deleted.pollResult() != null);

            // The header shows the newest notification.
            waitFor("the notification header", () -> home.findViewById(R.id.contact_top_notifications).getVisibility() == View.VISIBLE);
            assertEquals("Bob super liked you.", ((TextView) home.findViewById(R.id.contact_notification_message)).getText().toString());

            // The notification header opens the list (a like, a visit, a super-like); a super-like may open the
            // profile without VIP, a like or a visit only with VIP; clear all empties it.
            home.findViewById(R.id.contact_top_notifications).performClick();
            NotificationListActivity notes = ChatPeer.open(NotificationListActivity.class, shadowOf(home).getNextStartedActivity());
            RecyclerView items = notes.findViewById(R.id.notification_list_view);
            waitFor("the three notifications", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the list loads on a delayed refresh
                return items.getAdapter().getItemCount() == 3;
            });
            note(items, "Bob super liked you.").performClick();
            assertEquals(UserInfoActivity.class.getName(), ChatPeer.started(notes));
            // the newest two rows fit the list; the third is Carl's like
            note(items, "Carl viewed your profile.").performClick();
            assertEquals(VipPurchaseActivity.class.getName(), ChatPeer.started(notes));
            assertEquals(View.VISIBLE, notes.findViewById(R.id.notification_empty).getVisibility());
            notes.findViewById(R.id.notification_empty).performClick();
            waitFor("cleared", () -> items.getChildCount() == 0);
            assertEquals(View.VISIBLE + "|" + View.GONE, notes.findViewById(R.id.notification_no_data).getVisibility() + "|"
                    + notes.findViewById(R.id.notification_empty).getVisibility());
            assertEquals(0, TestSession.post("notification/list", sam.token).optJSONArray("items").length());

            // Sam logs out (Settings → Log out) and Tess, who has no notifications, signs in: her Chats page has no header.
            SettingActivity settings = ChatPeer.open(SettingActivity.class, new Intent());
            TestSession.page(settings).requireView().findViewById(R.id.setting_log_out).performClick();
            ChatPeer.signIn(TestSession.signUp("Tess", 2));
            HomeActivity tess = ChatPeer.open(HomeActivity.class, new Intent());
            ((TabLayout) tess.findViewById(R.id.home_bottom_navigator)).getTabAt(3).select();
            waitFor("Tess's Chats tab", () -> tess.findViewById(R.id.contact_list_view) != null);
            assertEquals(View.GONE, tess.findViewById(R.id.contact_top_notifications).getVisibility());
        }
    }
}
