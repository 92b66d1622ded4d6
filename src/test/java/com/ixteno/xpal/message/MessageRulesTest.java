package com.ixteno.xpal.message;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.message.handler.IQStanzaListener;
import com.ixteno.xpal.message.handler.MessageStanzaListener;
import com.ixteno.xpal.message.task.ArchiveMessageTask;
import com.ixteno.xpal.message.task.MarkMessageReadTask;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.jivesoftware.smack.util.PacketParserUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;

/** The rules the chat rests on: users, messages and contacts parsed from what the server sends, and the local chat state they drive. */
@RunWith(XpalTestRunner.class)
public class MessageRulesTest {
    private final MessageStanzaListener messages = new MessageStanzaListener();
    private TestSession.User anna, bob;

    @Before
    public void setUp() {
        ChatPeer.freshApp();
        anna = TestSession.signUp("Anna", 2);
        bob = TestSession.signUp("Bob", 1);
    }

    /** A chat message as the server relays it: ext-info children, server id, sender nickname (null: none), more elements. */
    private void receive(String sender, String body, String extInfo, long id, String nick, String more) throws Exception {
        messages.processStanza(PacketParserUtils.parseStanza("<message xmlns='jabber:client' from='" + sender + "@im.service.example' to='"
                + anna.uid + "@im.service.example' type='chat' id='s" + id + "'><body>" + body + "</body><ext-info xmlns='urn:xmpp:archive'>"
                + extInfo + "</ext-info><messageid xmlns='urn:xmpp:archive'>" + id + "</messageid>"
                + (nick == null ? "" : "<sender_nick xmlns='urn:xmpp:property'>" + nick + "</sender_nick>") + more + "</message>"));
    }

    /** A body-less notice from Bob (stanza id id) carrying child. */
    private void notice(String id, String child) throws Exception {
        messages.processStanza(PacketParserUtils.parseStanza("<message xmlns='jabber:client' id='" + id + "' from='" + bob.uid
                + "@im.service.example'>" + child + "</message>"));
    }

    private static String state(Contact c) {
        return c.status + "|" + c.unreadCount + "|" + c.lastMessageType + "|" + c.lastMessageBody;
    }

    @Test
    public void userParsedFromTheServersJson() throws Exception {
        TestSession.post("user/profile", bob.token, "about_me", "Tea and hiking", "height", "180", "common_album", "p1,p2");
        JSONObject json = TestSession.post("user/detail", anna.token, "uid", bob.uid).optJSONObject("user");
        People p = People.fromJSON(json);
        assertEquals(bob.uid + "|Bob|false|false|true|Tea and hiking|180|2", p.getId() + "|" + p.getNickname() + "|" + p.isFemale() + "|"
                + p.isVip() + "|" + p.needVerified() + "|" + p.getAboutMe() + "|" + p.getHeight() + "|" + p.getUserAlbumImageList().size());
        json.remove("uid");
        json.remove("verify_status");
        p = People.fromJSON(json.put("user_id", "7"));
        assertEquals("7|1", p.getId() + "|" + p.getVerifyStatus());
    }

    /** Incoming messages (kinds, lock state, offline time), read marks on opening a chat, history, an early ack, notices. */
    @Test
    public void incomingStanzasDriveContactsAndMessages() throws Exception {
        TestSession.logIn(anna, false);
        // A sensitive photo kept while Anna was offline: a new, locked contact; type 21 and the delay time.
        receive(bob.uid, "img7", "<type>2</type><sensitive>1</sensitive><unlock>0</unlock>", 41, "Bob",
                "<delay xmlns='urn:xmpp:delay' stamp='2020-01-02T03:04:05Z'/>");
        assertEquals("0|1|21|img7", state(ChatPeer.contact(bob.uid)));
        try (Cursor c = XpalDatabase.getInstance().query("SELECT time FROM message WHERE id = 41", null)) {
            c.moveToNext();
            assertEquals(DateUtils.getFormatTime(new Date(1577934245000L), DateUtils.stdFullSdf), c.getString(0));
        }
        // Voice that unlocks the conversation, then a blink photo.
        receive(bob.uid, "v9", "<type>3</type><voice>7</voice><unlock>1</unlock>", 42, "Bob", "");
        receive(bob.uid, "b1", "<type>6</type>", 43, "Bob", "");
        waitFor("unlocked", () -> ChatPeer.contact(bob.uid).status == 1);
        assertEquals("1|3|6|b1", state(ChatPeer.contact(bob.uid)));
        // Opening the chat marks all read except the blink photo, which waits until it is viewed.
        new MarkMessageReadTask().execute(bob.uid);
        waitFor("read", () -> ChatPeer.contact(bob.uid).unreadCount == 0);
        assertEquals("41|1|21|img7;42|1|3|v9;43|0|6|b1;", ChatPeer.messages("sender = ?", bob.uid));

        // History: a known id replaces its row, an older one comes in read.
        new IQStanzaListener().processStanza(PacketParserUtils.parseStanza("<iq xmlns='jabber:client' type='result' id='h1'>"
                + "<history xmlns='urn:xmpp:archive' with='" + bob.uid + "'><item id='42' stanza='s42' sender='" + bob.uid + "' receiver='" + anna.uid
                + "' type='3' time='2021-01-01 10:00:00' voice='7'>v9</item><item id='40' stanza='s40' sender='" + bob.uid + "' receiver='"
                + anna.uid + "' type='1' time='2019-12-31 10:00:00' voice='0'>first &amp; older</item></history></iq>"));
        assertEquals("40|1|1|first & older;41|1|21|img7;42|1|3|v9;43|0|6|b1;", ChatPeer.messages("sender = ?", bob.uid));

        // The server's ack of Anna's message can come before the chat page has stored it; the row still gets the id.
        notice("m-own", "<messageid xmlns='urn:xmpp:archive'>44</messageid>");
        Message mine = new Message();
        mine.id = -5;
        mine.stanzaId = "m-own";
        mine.message = "hi";
        new ArchiveMessageTask().execute(mine);
        waitFor("Anna's message stored", () -> ChatPeer.messages("stanzaId = ?", "m-own").equals("44|0|1|hi;"));

        // A photo request from someone unknown, without a nickname: the profile is fetched and the contact is only
        // temporary; a plain message then makes it a locked contact. Bob deleting the friendship flags him.
        TestSession.User carl = TestSession.signUp("Carl", 1);
        receive(carl.uid, "may I?", "<type>100</type><unlock>0</unlock>", 45, null, "");
        waitFor("Carl's profile fetched", () -> ChatPeer.contact(carl.uid) != null && ChatPeer.contact(carl.uid).unreadCount == 1);
        assertEquals("Carl|-1", ChatPeer.contact(carl.uid).nickname + "|" + ChatPeer.contact(carl.uid).status);
        receive(carl.uid, "hello", "<type>1</type><unlock>0</unlock>", 46, "Carl", "");
        waitFor("Carl no longer temporary", () -> ChatPeer.contact(carl.uid).status == 0);
        notice("d1", "<delete xmlns='urn:xmpp:friendship'/>");
        assertEquals(1, SharedPreferenceUtils.getIntData("friendship_deleted_users", bob.uid));
    }
}
