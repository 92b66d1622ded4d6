/*
 * Drives the app's messaging code against the backend server. Each test signs up fresh accounts,
 * signs the app in as one, and uses ChatPeer clients as the other side. It checks the app's
 * message rows as id|isRead|type|body text, its contact rows, the chat list adapter and the
 * server's own record from server.messages. setUp clears the app's chat connection and tables
 * before each test, and tearDown ends the pages ChatPeer.open started. Every asynchronous result
 * is awaited with waitFor, which runs the main looper for up to 10 s.
 */
package com.ixteno.xpal.message;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.ui.widget.ChatKeyboard;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import xpalserver.BackendServer;

/** Chat between the app (Anna) and a second XMPP client (Bob) over the backend stand-in, through the app's messaging code. */
@RunWith(XpalTestRunner.class)
public class ChatTest {
    /**
     * TestBackend.get also points the system properties at this server again for the current
     * Robolectric sandbox.
     */
    private final BackendServer server = TestBackend.get();

    @Before
    public void setUp() {
        ChatPeer.freshApp();
    }

    @After
    public void tearDown() {
        ChatPeer.closePages();
    }

    /**
     * Receive (contact, unread, last message, server id), open = read, send (server id ack), read mark
     * back, read at once while open, reconnect and the contact list sync.
     */
    @Test
    public void twoUsersChatThroughTheAppsMessaging() throws Exception {
        TestSession.User anna = TestSession.signUp("Anna", 2), bob = TestSession.signUp("Bob", 1);
        ChatPeer.signIn(anna);
        try (ChatPeer peer = new ChatPeer(bob)) {
            peer.send(anna.uid, "Hello Anna", 1, true);
            // The contact row is written asynchronously; contact() is called again after the null
            // check because it reads the database each time.
            waitFor("Bob's message stored", () -> ChatPeer.contact(bob.uid) != null && ChatPeer.contact(bob.uid).unreadCount == 1);
            Contact bobRow = ChatPeer.contact(bob.uid);
            assertEquals("Bob|Hello Anna|1", bobRow.nickname + "|" + bobRow.lastMessageBody + "|" + bobRow.status);
            // The stored row's id must be the server's message id, so the expected text is that id
            // followed by |0|1|Hello Anna;.
            assertEquals(server.messages(anna.uid, bob.uid).get(0).get("id") + "|0|1|Hello Anna;", ChatPeer.messages("sender = ?", bob.uid));

            ChatActivity chat = ChatPeer.openChat(bobRow);
            RecyclerView list = chat.findViewById(R.id.chat_message_list);
            // Opening the chat must mark the message read on the server, zero the contact's unread
            // count and show the one message in the list.
            waitFor("read on opening the chat", () -> Boolean.TRUE.equals(server.messages(anna.uid, bob.uid).get(0).get("read"))
                    && ChatPeer.contact(bob.uid).unreadCount == 0 && list.getAdapter().getItemCount() == 1);

            EditText input = ((ChatKeyboard) chat.findViewById(R.id.chat_message_keyboard)).getInputView();
            input.setText("Hi Bob");
            // The send action on the keyboard's input field is what sends the typed text.
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            Message got = peer.receive();
            assertEquals("Hi Bob", got.getBody());
            // Bob receives the id the server gave the message in a messageid element in the
            // urn:xmpp:archive namespace.
            String serverId = ((StandardExtensionElement) got.getExtension("messageid", "urn:xmpp:archive")).getText();
            // The local row is found by stanza id; once the server's ack arrives, its id must
            // equal the server id.
            waitFor("the server id replaces the local one", () -> ChatPeer.messages("stanzaId = ?", got.getStanzaId()).equals(serverId + "|1|1|Hi Bob;")
                    && list.getAdapter().getItemCount() == 2);
            assertEquals("Hi Bob", ChatPeer.contact(bob.uid).lastMessageBody);
            assertEquals("", input.getText().toString());

            // Bob reports the message read, which must turn that row's isRead into 3.
            MessageUtils.markMessageAsRead(peer.connection, anna.uid, serverId);
            waitFor("Bob's read mark", () -> ChatPeer.messages("stanzaId = ?", got.getStanzaId()).startsWith(serverId + "|3|"));

            // A message arriving in the open chat is read at once.
            peer.send(anna.uid, "Still here", 1, true);
            // Every message on the server must be read except Anna's own, whose from is her uid.
            waitFor("read in the open chat", () -> list.getAdapter().getItemCount() == 3 && ChatPeer.contact(bob.uid).unreadCount == 0
                    && server.messages(anna.uid, bob.uid).stream().allMatch(m -> Boolean.TRUE.equals(m.get("read")) || anna.uid.equals(m.get("from"))));

            // The connection drops on a wiped device: the open chat reconnects, and the contact list and last
            // messages come back from the server.
            XpalDatabase.getInstance().clearAllTables();
            // The tables were cleared first, so the contact and message that come back can only
            // come from the server after the reconnect.
            ConnectionManager.getInstance().closeConnection();
            waitFor("the conversation restored", () -> ChatPeer.contact(bob.uid) != null && !ChatPeer.messages("sender = ?", bob.uid).isEmpty());
            bobRow = ChatPeer.contact(bob.uid);
            // The unread count is 0 because Still here arrived while the chat was open.
            assertEquals("Bob|Still here|0|1|1", bobRow.nickname + "|" + bobRow.lastMessageBody + "|" + bobRow.unreadCount + "|" + bobRow.status + "|" + bobRow.type);
            assertTrue(ChatPeer.messages("sender = ?", bob.uid).endsWith("|1|1|Still here;"));
        }
    }

    /** Two messages Eva wrote while Anna was signed out count 2 once Anna signs in (the server's count), run after run. */
    @Test
    public void messagesReceivedWhileSignedOutAreCountedOnce() throws Exception {
        // Five runs, each from a fresh app with new accounts, make a miscount that shows only
        // sometimes fail; the run number says which run failed.
        for (int run = 0; run < 5; run++) {
            ChatPeer.freshApp();
            TestSession.User anna = TestSession.signUp("Anna", 2), eva = TestSession.signUp("Eva", 1);
            try (ChatPeer peer = new ChatPeer(eva)) {
                peer.send(anna.uid, "One", 1, true);
                peer.send(anna.uid, "Two", 1, true);
                // Both messages must be on the server before Anna signs in, so the app gets them
                // only at sign-in.
                waitFor("kept for Anna", () -> server.messages(anna.uid, eva.uid).size() == 2);
                ChatPeer.signIn(anna);
                // split drops the trailing empty string, so "a;b;" gives a length of 2.
                waitFor("both stored", () -> ChatPeer.messages("sender = ?", eva.uid).split(";").length == 2);
                assertEquals("run " + run, 2, ChatPeer.contact(eva.uid).unreadCount);
            }
        }
    }

    /** History: what another device of Anna's read is on the server only; each chat fetches it while scrolled back to the first message. */
    @Test
    public void olderMessagesComeFromTheServersArchive() throws Exception {
        TestSession.User anna = TestSession.signUp("Anna", 2), bob = TestSession.signUp("Bob", 1), carl = TestSession.signUp("Carl", 1);
        // otherDevice is a second client signed in as Anna, so the 240 messages reach it while the
        // app is signed out.
        try (ChatPeer peer = new ChatPeer(bob); ChatPeer peer2 = new ChatPeer(carl); ChatPeer otherDevice = new ChatPeer(anna)) {
            for (int i = 1; i <= 120; i++) {
                peer.send(anna.uid, "Message " + i, 1, true);
                peer2.send(anna.uid, "Message " + i, 1, true);
                Thread.sleep(25); // under 50 a second: the history is asked by the second
            }
            // Draining all 240 from otherDevice before the app signs in leaves the older messages
            // on the server only.
            for (int i = 1; i <= 240; i++) otherDevice.receive();
            ChatPeer.signIn(anna);
            for (TestSession.User u : new TestSession.User[]{bob, carl}) {
                waitFor("the last message", () -> ChatPeer.contact(u.uid) != null);
                // Only the newest message, Message 120, is stored locally.
                assertTrue(ChatPeer.messages("sender = ?", u.uid).matches("\\d+\\|1\\|1\\|Message 120;"));
                RecyclerView list = ChatPeer.openChat(ChatPeer.contact(u.uid)).findViewById(R.id.chat_message_list);
                waitFor("the first message", () -> {
                    // Scrolls again on each poll because every page fetched from the archive adds
                    // items to the adapter; the test passes once the last position holds Message 1
                    // and the list cannot scroll further up.
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
                    return top != null && !list.canScrollVertically(-1)
                            && ((TextView) top.itemView.findViewById(R.id.chat_text_message)).getText().toString().equals("Message 1");
                });
            }
        }
    }

    /** While the connection drops: each text typed during the reconnect reaches Bob or is marked failed; the contact list comes back. */
    @Test
    public void textsTypedWhileTheChatReconnectsAreDeliveredOrMarkedFailed() throws Exception {
        TestSession.User anna = TestSession.signUp("Anna", 2), bob = TestSession.signUp("Bob", 1);
        ChatPeer.signIn(anna);
        try (ChatPeer peer = new ChatPeer(bob)) {
            peer.send(anna.uid, "Hello Anna", 1, true);
            waitFor("Bob's message", () -> ChatPeer.contact(bob.uid) != null);
            ChatActivity chat = ChatPeer.openChat(ChatPeer.contact(bob.uid));
            EditText input = ((ChatKeyboard) chat.findViewById(R.id.chat_message_keyboard)).getInputView();
            XpalDatabase.getInstance().clearAllTables();

            // The server drops the session; Anna goes on typing until she is signed in again.
            java.util.concurrent.atomic.AtomicBoolean dropped = new java.util.concurrent.atomic.AtomicBoolean();
            // The listener goes on the current inner connection before the drop, so it sees the
            // error close.
            ConnectionManager.getInstance().getInnerConnection().addConnectionListener(new org.jivesoftware.smack.ConnectionListener() {
                @Override
                public void connectionClosedOnError(Exception e) {
                    dropped.set(true);
                }
            });
            // The server closes Anna's chat session.
            server.dropChat(anna.uid);
            waitFor("the drop", dropped::get);
            java.util.List<String> typed = new java.util.ArrayList<>();
            // Each poll types and sends a new numbered text (Try 0, Try 1, ...), so texts are sent
            // at every stage of the reconnect until the connection is authenticated again.
            waitFor("signed in again", () -> {
                typed.add("Try " + typed.size());
                input.setText(typed.get(typed.size() - 1));
                input.onEditorAction(EditorInfo.IME_ACTION_SEND);
                return ConnectionManager.getInstance().getConnectionStatus() == ConnectionManager.Status.AUTHENTICATED;
            });
            java.util.Set<String> got = new java.util.HashSet<>();
            // Collects Bob's messages, waiting 2 s for the first and 1 s for each later one, and
            // stops at the first timeout.
            for (Message m = peer.inbox.nextResult(2000); m != null; m = peer.inbox.nextResult(1000)) got.add(m.getBody());
            for (String t : typed)
                assertTrue(t, got.contains(t) || ChatPeer.messages("message = ?", t).contains("|-1|1|"));
            // The contact row was cleared with the tables, so it must come back from the server's
            // contact list.
            waitFor("the contact list again", () -> ChatPeer.contact(bob.uid) != null);
        }
    }
}
