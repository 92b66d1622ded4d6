package com.ixteno.xpal.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.message.tcp.XMPPSocketConnection;
import com.ixteno.xpal.message.tcp.XMPPSocketConnectionConfiguration;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.util.MD5Util;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The other side of a chat: a second XMPP client built as ConnectionManager builds the app's, signed in as another
 * account; plus what chat tests share: a clean start (the app's connection and local chat tables are process-wide),
 * signing in with chat, pages that are ended after the test, and the app's stored contacts and messages.
 */
public final class ChatPeer implements AutoCloseable {
    private static final List<ActivityController<? extends Activity>> PAGES = new ArrayList<>();
    public final TestSession.User user;
    public final XMPPSocketConnection connection;
    /** Chat messages (with a body) that reach this user. */
    public final StanzaCollector inbox;

    public ChatPeer(TestSession.User user) throws Exception {
        this.user = user;
        connection = new XMPPSocketConnection(XMPPSocketConnectionConfiguration.builder()
                .setHostAddress(InetAddress.getLoopbackAddress()).setPort(TestBackend.get().xmppPort())
                .setXmppDomain(ConnectionManager.XMPP_DOMAIN).setUsernameAndPassword(user.uid, MD5Util.getMD5_32(user.pwd))
                .setResource("peer").setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).setSendPresence(false).build());
        inbox = connection.createStanzaCollector(new AndFilter(StanzaTypeFilter.MESSAGE, MessageWithBodiesFilter.INSTANCE));
        connection.connect().login();
        connection.sendStanza(new Presence(Presence.Type.available));
    }

    /** Sends a chat message of the given type as ChatActivity's MessageUtils.sendMessage shapes it. */
    public void send(String toUid, String body, int type, boolean unlock) throws Exception {
        Message m = new Message(JidCreate.entityBareFrom(toUid + "@chat.example"), Message.Type.chat);
        m.setBody(body);
        m.addExtension(StandardExtensionElement.builder("ext-info", "urn:xmpp:archive")
                .addElement("type", String.valueOf(type)).addElement("unlock", unlock ? "1" : "0").build());
        connection.sendStanza(m);
    }

    /** Sends a like / view / flirt notice as MessageUtils.sendUserActionMessage shapes it. */
    public void act(String toUid, String action) throws Exception {
        Message m = new Message(JidCreate.entityBareFrom(toUid + "@chat.example"), Message.Type.chat);
        m.addExtension(StandardExtensionElement.builder(action, "urn:xmpp:property")
                .addElement("from", user.nickname).addElement("headimg", "").build());
        connection.sendStanza(m);
    }

    /** The next chat message for this user, running the app's main looper meanwhile (fails after 10 s). */
    public Message receive() {
        Message[] got = new Message[1];
        TestSession.waitFor("a message for " + user.nickname, () -> (got[0] = inbox.pollResult()) != null);
        return got[0];
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    /** Drops what an earlier test left in the process: the app's chat connection and the local chat tables. */
    public static void freshApp() {
        TestBackend.get();
        ConnectionManager.getInstance().closeConnection();
        XpalDatabase.getInstance().clearAllTables();
    }

    /** Signs the app in as u (TestSession) and waits for its chat connection. */
    public static void signIn(TestSession.User u) {
        TestSession.logIn(u, true);
        TestSession.waitFor("chat signed in", () -> ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.AUTHENTICATED);
        // The sign-in goes on after AUTHENTICATED: MessageService.start asks for the contact list, whose reply
        // writes the server's unread counts. Wait for that task, then for the reply (a ping answered after it).
        try {
            java.lang.reflect.Field executor = MessageService.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((java.util.concurrent.ExecutorService) executor.get(com.ixteno.xpal.XpalApp.getMessageService()))
                    .submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
            org.jivesoftware.smackx.ping.PingManager.getInstanceFor(ConnectionManager.getInstance().getInnerConnection()).pingMyServer();
            Thread.sleep(200);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The chat page with contact, as MessageUtils.showChatPage opens it. */
    public static ChatActivity openChat(Contact contact) {
        return open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user", contact));
    }

    /** The class name of the next screen page started. */
    public static String started(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts a page as the app does (setup); closePages() ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        PAGES.add(page);
        return page.get();
    }

    /** Ends the pages open() started, newest first. */
    public static void closePages() {
        for (int i = PAGES.size() - 1; i >= 0; i--) PAGES.get(i).pause().stop().destroy();
        PAGES.clear();
    }

    /** The app's stored contact with uid, or null. */
    public static Contact contact(String uid) {
        for (Contact c : XpalDatabase.getInstance().getMessageDao().getAllContacts())
            if (String.valueOf(c.uid).equals(uid)) return c;
        return null;
    }

    /** The app's stored message rows matching where (SQL with ? args): {id, isRead, type} per row, as text with the body. */
    public static String messages(String where, Object... args) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = XpalDatabase.getInstance().query("SELECT id, isRead, type, message FROM message WHERE " + where + " ORDER BY time", args)) {
            while (c.moveToNext())
                sb.append(c.getLong(0)).append('|').append(c.getInt(1)).append('|').append(c.getInt(2)).append('|').append(c.getString(3)).append(';');
        }
        return sb.toString();
    }
}
