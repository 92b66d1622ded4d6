/*
 * These Robolectric tests cover editing one's own profile and check three things: the views,
 * UserInfoHolder's local profile and the user record in TestBackend. Each screen started for a
 * result is either answered directly with answer or opened for real with open. For a screen opened
 * for real, its result is passed back by hand through receiveResult. Dialogs are driven through
 * ShadowDialog.getLatestDialog, which assumes the dialog in front is the newest one. Photos are
 * real JPEGs made with ImageIO, so what the server stores can be decoded and sampled. Voice
 * recording relies on real sleeps, because the recorder reads the wall clock.
 */
package com.ixteno.xpal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ixteno.xpal.R;
import com.ixteno.xpal.TestBackend;
import com.ixteno.xpal.TestSession;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalTestRunner;
import com.ixteno.xpal.ui.widget.AlbumItemEditView;
import com.ixteno.xpal.util.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Own profile: view it, edit details, photos, voice intro, intro video. */
@RunWith(XpalTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest {
    /**
     * Controllers in opening order; tearDown destroys them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Pause, stop and destroy run in reverse opening order, so each screen goes down before
        // the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static TestSession.User logIn(String nickname, int sexuality) {
        TestBackend.get();
        TestSession.User u = TestSession.signUp(nickname, sexuality);
        TestSession.logIn(u, false);
        // The media and microphone permissions are granted up front, so the pickers and the
        // recorder go ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO);
        return u;
    }

    private static Map<String, Object> server(TestSession.User u) {
        // The server's record for the user, looked up by email; the assertions read fields such as
        // "headimg" and "common_album" from it.
        return TestBackend.get().user(u.email);
    }

    /** Taps a view of the dialog in front (popup menus, selectors, alerts). */
    private static void tap(int id) {
        // The latest dialog may be one already dismissed; if it lacks the view, this throws and
        // fails the test.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static String alertText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is still showing and holds the alert text view.
        return d.isShowing() && d.findViewById(R.id.alert_dialog_tip) != null
                ? ((TextView) d.findViewById(R.id.alert_dialog_tip)).getText().toString() : null;
    }

    /** Answers the screen that activity started for a result, as that screen would. */
    private static IntentForResult answer(Activity activity, Class<?> expected, Intent result) {
        // The class check makes a wrong screen fail here, before any result is delivered.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        return started;
    }

    /** A 640x768 JPEG of one colour, or with a red face in the middle. */
    private static File photo(String name, boolean face) throws Exception {
        // TYPE_INT_RGB starts all black; the red rectangle spans x 200 to 440 and y 250 to 550, so
        // it covers the centre (320, 400) but not the corner (20, 20).
        BufferedImage img = new BufferedImage(640, 768, BufferedImage.TYPE_INT_RGB);
        if (face) {
            java.awt.Graphics g = img.getGraphics();
            g.setColor(java.awt.Color.RED);
            g.fillRect(200, 250, 240, 300);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Taps a photo cell, chooses the gallery, and answers the album and crop screens with the file. */
    private static void pickPhoto(ProfileEditActivity edit, View cell, File file) {
        // The cell click opens the photo options dialog; the album and crop answers must come in
        // that order, and the crop result points back at the same file.
        cell.performClick();
        tap(R.id.photo_options_choose);
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(file)));
        answer(edit, AlbumSelectActivity.class, new Intent().putParcelableArrayListExtra("list", picked));
        answer(edit, com.linchaolong.android.imagepicker.cropper.CropImageActivity.class,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(file)));
    }

    /** Waits for the list to hold name and taps that row. */
    private static void pick(ListView list, String name) {
        // A one-element array, so the polling lambda can record the index it finds.
        int[] at = {-1};
        TestSession.waitFor(name, () -> {
            // Each poll rescans the whole list and keeps the last row whose item equals name.
            for (int i = 0; i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) at[0] = i;
            return at[0] >= 0;
        });
        // Clicks by position with no row view, using the position as the id too.
        list.performItemClick(null, at[0], at[0]);
    }

    @Test
    public void profileShowsAndEditedDetailsAreSavedOnBack() {
        TestSession.User u = logIn("Pro File", 1);
        // Sets the about text, two album entries and a height of 182 on the server; the second
        // logIn then loads that profile into the app.
        TestSession.post("user/profile", u.token, "about_me", "Likes hiking", "common_album", "m1,m2", "height", "182");
        TestSession.logIn(u, false);

        // Own profile from local data.
        ProfileActivity profile = open(ProfileActivity.class, new Intent());
        assertEquals("Pro File", ((TextView) profile.findViewById(R.id.user_info_nick)).getText().toString());
        // The expected age is worked out from 1995-05-05 against today, so the assertion keeps
        // matching as years pass.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1995, 5, 5), LocalDate.now()).getYears()),
                ((TextView) profile.findViewById(R.id.user_info_age)).getText().toString());
        assertEquals("Likes hiking", ((TextView) profile.findViewById(R.id.user_info_about_me_text)).getText().toString());
        // No voice intro was set, so its row is hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.user_info_voice).getVisibility());
        // After posting the two album entries "m1,m2", the album pager is expected to hold three
        // pages.
        assertEquals(3, ((ViewPager) profile.findViewById(R.id.user_info_album_pv)).getAdapter().getCount());
        profile.findViewById(R.id.user_info_edit_btn).performClick();

        // Nickname through TextEditActivity (letters only); Select on height opens the next empty detail, relationship.
        ProfileEditActivity edit = open(ProfileEditActivity.class, shadowOf(profile).getNextStartedActivity());
        // For this user, signed up with 1, the video frame is hidden; the video test's user,
        // signed up with 2, sees it.
        assertEquals(View.GONE, edit.findViewById(R.id.profile_edit_video_fr).getVisibility());
        // The height of 182 posted above is shown as 6' 0''.
        assertEquals("6' 0''", ((TextView) edit.findViewById(R.id.profile_edit_height_text)).getText().toString());
        edit.findViewById(R.id.profile_edit_nick).performClick();
        IntentForResult nickReq = shadowOf(edit).getNextStartedActivityForResult();
        // The nickname edit is expected to use request code 2011.
        assertEquals(2011, nickReq.requestCode);
        TextEditActivity text = open(TextEditActivity.class, nickReq.intent);
        EditText input = text.findViewById(R.id.text_edit_input);
        assertEquals("Pro File", input.getText().toString());
        // "Pro File" has 8 characters, so the counter reads 8 against a limit of 12.
        assertEquals("8/12", ((TextView) text.findViewById(R.id.text_edit_counter)).getText().toString());
        // "Ann2" holds a digit and is refused with the nick_wrong alert while the screen stays
        // open; "Ann Lee", with only letters and a space, is accepted and closes it.
        input.setText("Ann2");
        text.findViewById(R.id.text_edit_done).performClick();
        assertEquals(text.getString(R.string.nick_wrong), alertText());
        assertFalse(text.isFinishing());
        input.setText("Ann Lee");
        text.findViewById(R.id.text_edit_done).performClick();
        assertTrue(text.isFinishing());
        // Passes TextEditActivity's result back to the edit screen by hand, with the same request
        // intent.
        shadowOf(edit).receiveResult(nickReq.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("Ann Lee", ((TextView) edit.findViewById(R.id.profile_edit_nick_text)).getText().toString());

        edit.findViewById(R.id.profile_edit_height).performClick();
        // The first Select confirms the height and opens the next empty detail, relationship; the
        // second Select takes its first entry.
        tap(R.id.tv_select);
        tap(R.id.tv_select);
        String single = edit.getResources().getStringArray(R.array.relationship_status)[0];
        assertEquals(single, ((TextView) edit.findViewById(R.id.profile_edit_relationship_text)).getText().toString());
        // The local profile still has the old nickname, because the edits are saved only when the
        // user goes back.
        assertEquals("Pro File", UserInfoHolder.getMyProfile().getNickname());

        // Location: a country opens its states, the Country tab goes back a level, a city is chosen.
        edit.findViewById(R.id.profile_edit_location).performClick();
        Dialog loc = ShadowDialog.getLatestDialog();
        // Country and state lists live in the same location dialog; picking a country is expected
        // to bring up its states.
        ListView countries = loc.findViewById(R.id.tv_country_list), states = loc.findViewById(R.id.tv_state_list);
        pick(countries, "Canada");
        TestSession.waitFor("the states", () -> states.getVisibility() == View.VISIBLE && states.getCount() > 0);
        ((TabLayout) loc.findViewById(R.id.tv_tabs)).getTabAt(0).select();
        assertEquals(View.VISIBLE, countries.getVisibility());
        pick(countries, "Australia");
        pick(states, "New South Wales");
        pick(loc.findViewById(R.id.tv_city_list), "Sydney");
        tap(R.id.tv_select);
        // The chosen city is shown with the country's two-letter code.
        assertEquals("Sydney, AU", ((TextView) edit.findViewById(R.id.profile_edit_location_text)).getText().toString());

        // Back is what sends user/profile; the nickname, relationship and location edits are all
        // saved together here.
        edit.onBackPressed();
        TestSession.waitFor("the profile saved after user/profile", () -> "Ann Lee".equals(UserInfoHolder.getMyProfile().getNickname()));
        assertEquals("Ann Lee", server(u).get("nickname"));
        // The first relationship entry is stored on the server as 1, and the about text set
        // earlier is kept.
        assertEquals(1, server(u).get("relationship"));
        assertEquals("Likes hiking", server(u).get("about_me"));
        assertEquals("Ann Lee", ((TextView) profile.findViewById(R.id.user_info_nick)).getText().toString());

        // A new sign-in brings the place back to the edit page.
        TestSession.logIn(u, false);
        // After a fresh logIn, a new edit screen shows the saved place, so the location was stored
        // and not only shown.
        edit = open(ProfileEditActivity.class, new Intent());
        assertEquals("Sydney, AU", ((TextView) edit.findViewById(R.id.profile_edit_location_text)).getText().toString());
    }

    @Test
    public void avatarNeedsAFaceAndAlbumPhotosMoveAndDelete() throws Exception {
        TestSession.User u = logIn("Photo Owner", 2);
        ProfileEditActivity edit = open(ProfileEditActivity.class, new Intent());

        // No face in it: refused as the avatar.
        pickPhoto(edit, edit.findViewById(R.id.profile_edit_main_photo), photo("flat.jpg", false));
        // A plain-colour photo has no face; it is refused with the avatar_not_face alert and
        // headimg stays empty.
        assertEquals(edit.getString(R.string.avatar_not_face), alertText());
        assertEquals("", server(u).get("headimg"));

        AlbumItemEditView slot = edit.findViewById(R.id.profile_edit_album_1);
        pickPhoto(edit, slot, photo("public.jpg", false));
        TestSession.waitFor("a public photo", () -> slot.getImage() != null && !slot.getImage().isEmpty());
        String first = slot.getImage();
        // The server's public album holds just the uploaded photo's name.
        assertEquals(List.of(first), server(u).get("common_album"));

        slot.performClick();
        tap(R.id.photo_options_move);
        // Moving the photo empties the public album and puts the same name in the private one,
        // both on the server and locally.
        TestSession.waitFor("the photo moved to private", () -> List.of(first).equals(server(u).get("private_album")));
        assertEquals(List.of(), server(u).get("common_album"));
        assertEquals(List.of(first), UserInfoHolder.getMyProfile().getPrivatePhotoList());

        // A second photo goes into the same slot, which is empty again after the move.
        pickPhoto(edit, slot, photo("second.jpg", false));
        TestSession.waitFor("a second public photo", () -> UserInfoHolder.getMyProfile().getUserAlbumImageList().size() == 1);
        slot.performClick();
        tap(R.id.photo_options_delete);
        // Deleting clears the local album first; the server's public album is then checked to be
        // empty too.
        TestSession.waitFor("the photo deleted", () -> UserInfoHolder.getMyProfile().getUserAlbumImageList().isEmpty());
        assertEquals(List.of(), server(u).get("common_album"));

        // A face: uploaded as the avatar, with the picked pixels.
        pickPhoto(edit, edit.findViewById(R.id.profile_edit_main_photo), photo("face.jpg", true));
        // The face photo is accepted, so headimg becomes non-empty once the upload ends.
        TestSession.waitFor("the avatar uploaded", () -> !"".equals(server(u).get("headimg")));
        BufferedImage avatar = TestSession.picture((String) server(u).get("headimg"));
        // The stored avatar keeps its 640x768 size, with red at the centre and black at (20, 20).
        assertEquals("640x768|ff0000|000000", avatar.getWidth() + "x" + avatar.getHeight() + "|"
                + TestSession.rgb(avatar, 320, 400) + "|" + TestSession.rgb(avatar, 20, 20));
    }

    /** Presses the record button for the given (real: the recorder reads the wall clock) time. */
    private static void hold(View button, long millis) throws InterruptedException {
        // Both events share the down time t; the up event is stamped t plus millis.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A real sleep blocks the test thread for the whole hold.
        Thread.sleep(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    @Test
    public void voiceIntroNeedsFiveSecondsIsSavedAndDeleted() throws Exception {
        TestSession.User u = logIn("Voice Owner", 1);
        ProfileEditActivity edit = open(ProfileEditActivity.class, new Intent());
        View add = edit.findViewById(R.id.profile_edit_voice_intro);
        // The photo frame is scrolled to the voice row's top before the row is tapped.
        edit.findViewById(R.id.profile_edit_photo_fr).scrollTo(0, add.getTop());
        TestSession.tap(add);
        IntentForResult req = shadowOf(edit).getNextStartedActivityForResult();
        VoiceIntroActivity voice = open(VoiceIntroActivity.class, req.intent);
        View button = voice.findViewById(R.id.voice_intro_icon);

        // 300 ms is too short; the alert shows and Save stays hidden.
        hold(button, 300);
        assertEquals(voice.getString(R.string.voice_too_short), alertText());
        assertEquals(View.GONE, voice.findViewById(R.id.voice_intro_save).getVisibility());
        // Back then leaves at once: a refused clip is nothing to save.
        voice.onBackPressed();
        assertTrue(voice.isFinishing());

        // A second voice screen is opened with the same request intent, as a new visit would.
        voice = open(VoiceIntroActivity.class, req.intent);
        button = voice.findViewById(R.id.voice_intro_icon);
        // 5100 ms passes the five-second minimum, so Save appears and the length is stored as 5.
        hold(button, 5100);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.voice_intro_save).getVisibility());
        // What the microphone wrote (Robolectric's recorder writes no file).
        Files.write(FileUtils.getLocalFile("audio_rec.amr", voice).toPath(), "#!AMR\n voice".getBytes());
        voice.findViewById(R.id.voice_intro_save).performClick();
        TestSession.waitFor("the saved voice intro", voice::isFinishing);
        assertFalse("".equals(server(u).get("voice_intro")));
        assertEquals(5, server(u).get("voice_time"));
        // Passes the voice screen's result back by hand; the edit screen then shows the length as
        // "5s".
        shadowOf(edit).receiveResult(req.intent, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
        assertEquals("5s", ((TextView) edit.findViewById(R.id.profile_edit_voice_intro_length)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.profile_edit_voice_value).getVisibility());
        assertEquals(5, UserInfoHolder.getMyProfile().getVoiceLength());

        // Delete it on a second visit.
        edit.findViewById(R.id.profile_edit_voice_value).performClick();
        req = shadowOf(edit).getNextStartedActivityForResult();
        VoiceIntroActivity voice2 = open(VoiceIntroActivity.class, req.intent);
        // The stored clip alone leaves Save hidden.
        assertEquals(View.GONE, voice2.findViewById(R.id.voice_intro_save).getVisibility());   // nothing new to save
        // Playing it first: the time left counts down.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A zero-length hold acts as a tap that starts playback; the second tap below stops it.
        hold(voice2.findViewById(R.id.voice_intro_icon), 0);
        // Each step moves the looper clock one second and waits 300 ms of real time, then expects
        // the remaining time to read 0:03 and then 0:02.
        for (String left : new String[]{"0:03", "0:02"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(300);
            idle();
            assertEquals(left, ((TextView) voice2.findViewById(R.id.voice_intro_time)).getText().toString());
        }
        hold(voice2.findViewById(R.id.voice_intro_icon), 0);
        // Delete removes the stored clip; the server's voice_intro is checked to be empty further
        // down.
        voice2.findViewById(R.id.voice_intro_del).performClick();
        // a new take, not kept: Back, then No
        hold(voice2.findViewById(R.id.voice_intro_icon), 5100);
        voice2.onBackPressed();
        // Answering No leaves without keeping the new take, so the deletion stands and nothing new
        // is uploaded.
        tap(R.id.alert_dialog_cancel);
        TestSession.waitFor("the voice intro deleted", () -> "".equals(server(u).get("voice_intro")));
        shadowOf(edit).receiveResult(req.intent, shadowOf(voice2).getResultCode(), shadowOf(voice2).getResultIntent());
        // With no voice intro, the edit screen shows the add entry again.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.profile_edit_voice_intro_add).getVisibility());
    }

    @Test
    public void introVideoIsUploadedAfterTrimmingAndDeleted() throws Exception {
        TestSession.User u = logIn("Video Owner", 2);
        ProfileEditActivity edit = open(ProfileEditActivity.class, new Intent());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.profile_edit_video_fr).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.profile_edit_video).getVisibility());   // shown once a video plays
        File video = new File(edit.getCacheDir(), "clip.mp4");
        // A small file under the cache directory is written as the picked clip.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});

        edit.findViewById(R.id.profile_edit_video_add_icon).performClick();
        tap(R.id.video_options_choose);
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(video)));
        // The album answer for a video is expected to use request code 2014.
        assertEquals(2014, answer(edit, AlbumSelectActivity.class, new Intent().putParcelableArrayListExtra("list", picked)).requestCode);
        // the trim screen: a clip within the limit goes back as it is through "Done"
        IntentForResult trim = shadowOf(edit).getNextStartedActivityForResult();
        // The trim screen is started with the picked file's path under "path".
        assertEquals(video.getPath(), trim.intent.getStringExtra("path"));
        TrimVideoActivity trimmer = open(TrimVideoActivity.class, trim.intent);
        TestSession.tap(trimmer.findViewById(R.id.ll_ok));
        // Passes the trimmer's result back by hand, which starts the upload.
        shadowOf(edit).receiveResult(trim.intent, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        TestSession.waitFor("the uploaded video", () -> !"".equals(UserInfoHolder.getMyProfile().video));
        // The local profile's video must equal the name the server stored.
        assertEquals(server(u).get("video"), UserInfoHolder.getMyProfile().video);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.profile_edit_video_flag).getVisibility());

        edit.findViewById(R.id.profile_edit_video).performClick();
        tap(R.id.video_delete);
        // Moves the looper clock 400 ms, so delayed work from the delete option runs before the
        // confirm alert is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Confirming the alert clears the video both locally and on the server.
        tap(R.id.alert_dialog_ok);
        TestSession.waitFor("the video deleted", () -> "".equals(UserInfoHolder.getMyProfile().video));
        assertEquals("", server(u).get("video"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.profile_edit_video_add_icon).getVisibility());
    }
}
