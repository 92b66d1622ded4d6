/*
 * Drives ChatActivity under Robolectric against a second live XMPP client, Bob (a ChatPeer), and
 * the test backend. Each test signs up the app's user through signIn, opens a chat with
 * ChatPeer.openChat, works its views, and then checks what Bob receives: bob.receive() returns his
 * next stanza and ext() reads the ext-info children from it. Other tests check the dialogs or
 * activities that stop a message from being sent. setUp starts each test from ChatPeer.freshApp()
 * with a new Bob, and tearDown closes the open pages before Bob's connection. file() and media()
 * create the local payloads and fetch the uploaded bytes back, so sizes can be compared end to
 * end.
 */
package com.ixteno.xpal.ui.activity;

import static com.ixteno.xpal.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.message.ChatPeer;
import com.ixteno.xpal.media.SimpleAudioRecorder;
import com.ixteno.xpal.ui.widget.ChatKeyboard;
import com.ixteno.xpal.util.FileUtils;

import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The chat page against a second XMPP client (Bob): what each kind of message sends, and the gates before sending. */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {
    /**
     * The app's signed-in user, assigned by signIn; every test calls signIn before using it.
     */
    private TestSession.User anna;
    private ChatPeer bob;

    @Before
    public void setUp() throws Exception {
        // Runs before Bob signs up, so he is the first user the test creates.
        ChatPeer.freshApp();
        bob = new ChatPeer(TestSession.signUp("Bob", 1));
    }

    @After
    public void tearDown() {
        ChatPeer.closePages();
        // Pages are closed before Bob's connection.
        bob.close();
    }

    /** Sam, the app's user (1 man, 2 woman), signed in with chat; a first message from Bob (unlocking or not) when hello. */
    private void signIn(int sexuality, boolean hello, boolean unlock) throws Exception {
        anna = TestSession.signUp("Sam", sexuality);
        ChatPeer.signIn(anna);
        if (hello) {
            // Bob sends a type-1 message; unlock decides whether the chat opens unlocked or
            // masked, and the wait ends once the app has stored a contact for him.
            bob.send(anna.uid, "Hello", 1, unlock);
            waitFor("Bob's message", () -> ChatPeer.contact(bob.user.uid) != null);
        }
    }

    private static void type(ChatActivity chat, String text) {
        ChatKeyboard keyboard = chat.findViewById(R.id.chat_message_keyboard);
        keyboard.getInputView().setText(text);
        // Fires IME_ACTION_SEND on the input, the same path as the keyboard's send key, so the
        // page's send checks run on the typed text.
        keyboard.getInputView().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    private static View inDialog(int id) {
        // Reads from the most recently shown dialog; callers rely on a dialog having been shown,
        // otherwise getLatestDialog() returns null and this throws.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String alert() {
        return ((TextView) inDialog(R.id.alert_dialog_tip)).getText().toString();
    }

    private static String ext(Message m, String name) {
        // Looks up the first child with that name in the urn:xmpp:archive ext-info and returns
        // null when there is none; the location check below relies on that null for "latitude".
        StandardExtensionElement e = ((StandardExtensionElement) m.getExtension("ext-info", "urn:xmpp:archive")).getFirstElement(name);
        return e == null ? null : e.getText();
    }

    /** A blue JPEG of width x height (width 0: 2 KB of other data) written to f (a bare name: in the cache); its path. */
    private static String file(File f, int width, int height) throws Exception {
        // A bare name has no parent and is placed in the cache directory; a path with a parent,
        // such as the recorder's file, is used as given.
        if (f.getParent() == null) f = new File(RuntimeEnvironment.getApplication().getCacheDir(), f.getName());
        // With a width, a blue JPEG is written through TestSession.jpeg; otherwise the file is
        // 2048 zero bytes, which serves as the video and voice payload and is later compared by
        // length.
        if (width > 0) return TestSession.jpeg(f, width, height, android.graphics.Color.BLUE);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        return f.getPath();
    }

    /** What the backend serves for an uploaded file. */
    private static byte[] media(String id) throws Exception {
        // Fetches apiBase + "media/" + id and returns the whole body.
        try (java.io.InputStream in = new java.net.URL(TestBackend.get().apiBase() + "media/" + id).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Wink, photo and blink, video (VIP gate in the menu), location. */
    @Test
    public void eachKindOfMessageReachesThePeer() throws Exception {
        // A woman (2) whose chat Bob has already unlocked, so the sending gates tested elsewhere
        // do not stop these messages.
        signIn(2, true, true);
        ChatActivity chat = ChatPeer.openChat(ChatPeer.contact(bob.user.uid));

        chat.findViewById(R.id.chat_input_hi_btn).performClick();
        Message wink = bob.receive();
        assertTrue(Arrays.asList(chat.getResources().getStringArray(R.array.wink_list)).contains(wink.getBody()));
        assertEquals("0", ext(wink, "unlock"));
        // A second wink sent straight away is refused with the send_wink_frequently alert instead
        // of being sent.
        chat.findViewById(R.id.chat_input_hi_btn).performClick();
        waitFor("the wink limit", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(chat.getString(R.string.send_wink_frequently), alert());

        // "+" → camera; "+" → album → two pictures: Bob gets both, as picked.
        chat.findViewById(R.id.chat_input_camera_btn).performClick();
        // The camera option starts CameraActivity; no permission is granted at this point.
        TestSession.tap(inDialog(R.id.chat_media_camera));
        assertEquals(CameraActivity.class.getName(), ChatPeer.started(chat));
        // READ_MEDIA_IMAGES is granted before the album option is used, so tapping it starts the
        // picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        chat.findViewById(R.id.chat_input_camera_btn).performClick();
        TestSession.tap(inDialog(R.id.chat_media_album));
        // Two pictures of different sizes (50x60 and 80x40) can be told apart by their dimensions,
        // whatever order they arrive in.
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(new File(file(new File("a.jpg"), 50, 60))),
                Uri.fromFile(new File(file(new File("b.jpg"), 80, 40)))));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("list", picked));
        // The TreeSet sorts the "WxH|colour" entries, so the check below does not depend on send
        // order; the pixel at (20,20) of each blue image reads 0000ff.
        Set<String> got = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            Message photo = bob.receive();
            assertEquals("2|1", ext(photo, "type") + "|" + ext(photo, "unlock"));
            BufferedImage img = TestSession.picture(photo.getBody());
            got.add(img.getWidth() + "x" + img.getHeight() + "|" + TestSession.rgb(img, 20, 20));
        }
        assertEquals("[50x60|0000ff, 80x40|0000ff]", got.toString());
        // Request code 2002 with result_blink true sends a type-6 message; b.jpg is overwritten
        // here with a 50x60 image.
        chat.onActivityResult(2002, Activity.RESULT_OK, new Intent().putExtra("file", file(new File("b.jpg"), 50, 60)).putExtra("result_blink", true));
        assertEquals("6", ext(bob.receive(), "type"));

        // Request code 5004: lx and ly come back as latitude and longitude inside the JSON body,
        // and no latitude child is sent in ext-info.
        chat.onActivityResult(5004, Activity.RESULT_OK, new Intent().putExtra("lx", 48.86).putExtra("ly", 2.34)
                .putExtra("labels", "Louvre").putExtra("address", "Rue de Rivoli"));
        Message place = bob.receive();
        assertEquals("5|null", ext(place, "type") + "|" + ext(place, "latitude"));
        JSONObject where = new JSONObject(place.getBody());
        assertEquals("48.86|2.34|Louvre|Rue de Rivoli", where.getString("latitude") + "|" + where.getString("longitude") + "|"
                + where.getString("title") + "|" + where.getString("subTitle"));
        // Bob's place without coordinates: its row is drawn and the page stays
        bob.send(anna.uid, "{\"title\":\"Somewhere\"}", 5, true);
        RecyclerView list = chat.findViewById(R.id.chat_message_list);
        // Waits until Bob's type-5 row is stored and the adapter holds as many items as there are
        // message rows; messages("1") selects every row, and splitting on ";" counts them.
        waitFor("Bob's place listed", () -> !ChatPeer.messages("type = 5 AND sender = ?", bob.user.uid).isEmpty()
                && list.getAdapter().getItemCount() == ChatPeer.messages("1").split(";").length);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Idling the main looper lays out the scrolled list, so a non-null view at the last
        // position shows that the row without coordinates was bound and drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(list.getLayoutManager().findViewByPosition(last));

        chat.findViewById(R.id.chat_input_camera_btn).performClick();
        // Without VIP, the video option opens VipPurchaseActivity; the 5005 result below sends a
        // video directly.
        inDialog(R.id.chat_media_video).performClick();
        assertEquals(VipPurchaseActivity.class.getName(), ChatPeer.started(chat));
        // Mode 2 with the 2048-byte file gives a type-7 message whose JSON body carries duration
        // 3000, width 640, height 480 and a file_id that serves those same 2048 bytes.
        chat.onActivityResult(5005, Activity.RESULT_OK, new Intent().putExtra("mode", 2).putExtra("file", file(new File("v.mp4"), 0, 0))
                .putExtra("width", 640).putExtra("height", 480).putExtra("length", 3000L));
        Message video = bob.receive();
        assertEquals("7", ext(video, "type"));
        JSONObject clip = new JSONObject(video.getBody());
        assertEquals("3000|640|480", clip.getString("duration") + "|" + clip.getString("width") + "|" + clip.getString("height"));
        assertEquals(2048, media(clip.getString("file_id")).length);
    }

    /** The Voice key's panel; holding its key records (the microphone's file stands in for the device), releasing sends it. */
    @Test
    public void holdingTheVoiceKeySendsAVoiceMessage() throws Exception {
        signIn(2, true, true);
        // RECORD_AUDIO is granted before the page opens, so holding the key starts recording
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = ChatPeer.openChat(ChatPeer.contact(bob.user.uid));
        // a finger on the Voice key opens the panel, which shows what to hold
        TestSession.tap(chat.findViewById(R.id.chat_input_voice_btn));
        View hold = chat.findViewById(R.id.func_voice_btn);
        // Checks the panel's hint text and that the hold key is shown, laid out with a width, and
        // has an image.
        assertEquals(chat.getString(R.string.voice_intro_hold) + "|true", ((TextView) chat.findViewById(R.id.func_voice_top_text)).getText()
                + "|" + (hold.isShown() && hold.getWidth() > 0 && ((android.widget.ImageView) hold).getDrawable() != null));
        // The same downTime t is used for both events, so DOWN and UP form one gesture lasting
        // 2100 ms.
        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // After ACTION_DOWN, 2048 bytes are written to the recorder's file name; these are the
        // bytes that get uploaded.
        String recorded = file(FileUtils.getLocalFile(SimpleAudioRecorder.FILE_NAME, RuntimeEnvironment.getApplication()), 0, 0);
        Thread.sleep(2100);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 0, 0, 0));
        Message voice = bob.receive();
        // After a 2100 ms hold, the voice child reads 2 and the type reads 3.
        assertEquals("3|2", ext(voice, "type") + "|" + ext(voice, "voice"));
        assertEquals(new File(recorded).length(), media(voice.getBody()).length);
    }

    /** Gates: no writing to someone who blocked you; a man without VIP cannot start a conversation. Blocking from the menu. */
    @Test
    public void blockedOrNewConversationsCannotBeWritten() throws Exception {
        // A man (1) with an unlocked hello; Bob then blocks him through the backend.
        signIn(1, true, true);
        TestSession.post("user/block_user", bob.user.token, "block_user_id", anna.uid);
        ChatActivity blocked = ChatPeer.openChat(ChatPeer.contact(bob.user.uid));
        // Opening the chat makes the page check the block; the contact's type becomes TYPE_BLOCK.
        waitFor("the block check", () -> ChatPeer.contact(bob.user.uid).type == Contact.TYPE_BLOCK);
        type(blocked, "Still there?");
        // The alert names Bob in both of its placeholders.
        assertEquals(blocked.getString(R.string.block_by_and_unfriend, "Bob", "Bob"), alert());

        TestSession.User carl = TestSession.signUp("Carl", 2);
        // A contact built locally for Carl, with no messages yet, so typing to him would start a
        // new conversation.
        ChatActivity fresh = ChatPeer.openChat(new Contact(Long.parseLong(carl.uid), "Carl", "", 2, 0));
        type(fresh, "Hi Carl");
        assertEquals(VipPurchaseActivity.class.getName(), ChatPeer.started(fresh));
        Thread.sleep(300);
        // After 300 ms, the backend holds nothing from Anna to Carl, and only Bob's hello between
        // Anna and Bob, so "Still there?" never reached the backend either.
        assertTrue(TestBackend.get().messages(anna.uid, carl.uid).isEmpty());
        assertEquals(1, TestBackend.get().messages(anna.uid, bob.user.uid).size());

        // blocking from the menu names the chat partner
        fresh.findViewById(R.id.chat_more_option).performClick();
        inDialog(R.id.report_options_block).performClick();
        // Idling for 300 ms gives the block confirmation time to show before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(fresh.getString(R.string.add_blocklist_tip, "Carl"), alert());
    }

    /** Masked messages: Bob's message stays masked for a man without VIP until rating the app (5 stars, offered while no rating is on record) unlocks the chat. */
    @Test
    public void ratingTheAppUnlocksAMaskedConversation() throws Exception {
        // A man whose first message from Bob does not unlock the chat, so Bob's row is shown
        // masked.
        signIn(1, true, false);
        ChatActivity chat = ChatPeer.openChat(ChatPeer.contact(bob.user.uid));
        RecyclerView list = chat.findViewById(R.id.chat_message_list);
        waitFor("Bob's message masked, the rating offered", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.chat_message_mask).getVisibility() == View.VISIBLE
                && chat.findViewById(R.id.chat_gift_icon).getVisibility() == View.VISIBLE);
        // The collector is created before the tap, so the friendship unlock stanza that the tap
        // sends to Bob is caught.
        StanzaCollector unlock = bob.connection.createStanzaCollector(new StanzaExtensionFilter("unlock", "urn:xmpp:friendship"));
        chat.findViewById(R.id.chat_gift_icon).performClick();
        inDialog(R.id.dlg_rate_star_5).performClick();
        // Unlocking is confirmed in three places: the contact's status becomes 1, the row's mask
        // is gone, and Bob has received the unlock stanza.
        waitFor("unlocked", () -> ChatPeer.contact(bob.user.uid).status == 1
                && list.getChildAt(0).findViewById(R.id.chat_message_mask).getVisibility() == View.GONE && unlock.pollResult() != null);
        // The five-star choice also opens the app's store page, addressed by its package name.
        assertEquals("market://details?id=" + chat.getPackageName(), shadowOf(chat).getNextStartedActivity().getDataString());
    }

    /** Support (uid 1) writes; its chat has the feedback button and no report menu. */
    @Test
    public void supportChatOffersFeedback() throws Exception {
        signIn(1, false, false);
        // The backend writes as support (uid 1); the wait ends once the app has stored a contact
        // with that uid.
        TestBackend.get().supportWrites(anna.uid, "Welcome to the app");
        waitFor("support's message", () -> ChatPeer.contact("1") != null);
        ChatActivity chat = ChatPeer.openChat(ChatPeer.contact("1"));
        // In order: the support title is visible, the report menu is gone, and the feedback frame
        // is visible.
        assertEquals(View.VISIBLE + "|" + View.GONE + "|" + View.VISIBLE, chat.findViewById(R.id.top_support_title).getVisibility() + "|"
                + chat.findViewById(R.id.chat_more_option).getVisibility() + "|" + chat.findViewById(R.id.chat_feedback_fr).getVisibility());
        chat.findViewById(R.id.chat_feedback_btn).performClick();
        assertEquals(FeedbackActivity.class.getName(), ChatPeer.started(chat));
        TestSession.tap(chat.findViewById(R.id.chat_back));
        assertTrue(chat.isFinishing());
    }
}
