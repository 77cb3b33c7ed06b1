/*
 * Drives InfoPage under Robolectric through each kind of entry it opens, checking text, pictures,
 * favourites, bookmarks, narration, music and the lifecycle calls. Each test starts from setUp,
 * which clears the static music state and points picture storage at a fresh temporary folder. Each
 * test then builds the page through open, with an Intent carrying creatureType and creatureNumber.
 * Assertions read views by id and compare them with the string arrays and drawables in the app's
 * resources.
 */
package com.garlania.planetofhorrors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {

    /**
     * JUnit makes this folder before each test and deletes it afterwards, so a picture written in
     * one test is never seen by another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        // Answers every media source with a default MediaInfo, so the shadow player accepts
        // whatever track AudioPlayer loads instead of failing on an unregistered source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Both values are static and outlive a test, so a player or flag left by an earlier test
        // would otherwise change the music assertions.
        AudioPlayer.ref = null;
        MainActivity.musicPlaying = false;
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
    }

    /** Starts InfoPage as Android does. */
    private ActivityController<InfoPage> open(int type, int number) {
        return open(new Intent().putExtra("creatureType", type).putExtra("creatureNumber", number));
    }

    private ActivityController<InfoPage> open(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, in the
        // same order as a real launch.
        ActivityController<InfoPage> controller = Robolectric.buildActivity(InfoPage.class, intent).setup();
        // Runs work posted to the main looper, such as storage download callbacks, so the views
        // are settled before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static int imageRes(InfoPage page, int id) {
        // Returns the resource id that the ImageView's drawable was loaded from, so tests can
        // compare icons by id.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(InfoPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void readsAStoryWithItsTitleAuthorAndText() throws Exception {
        InfoPage page = open(1, 0).get();
        assertEquals(page.getResources().getStringArray(R.array.story_title_list)[0], text(page, R.id.story_title));
        assertEquals(page.getResources().getStringArray(R.array.story_author_list)[0], text(page, R.id.info_page_title));
        String story = text(page, R.id.description_txt);
        assertTrue(story.startsWith("The telephone in the hall rang"));
        // Line breaks in the stored story must become the platform line separator: these two
        // sentences are joined by one, and no literal backslash-n sequence may remain.
        assertTrue(story.contains("ringing." + System.lineSeparator() + "On the ninth night"));
        assertFalse(story.contains("\\n"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.narrate_button).getVisibility());
    }

    @Test
    public void showsTheStoredPictureOrSaysItFailed() throws Exception {
        new File(storage.getRoot(), "demons").mkdir();
        // Writes a 7 by 5 PNG at demons/demon1.png; checking the size of the shown bitmap below
        // proves the picture came from this file and not from a bundled drawable.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File(storage.getRoot(), "demons/demon1.png"));
        InfoPage demon = open(2, 1).get();
        assertEquals(demon.getResources().getStringArray(R.array.demon_title_list)[1], text(demon, R.id.story_title));
        assertTrue(text(demon, R.id.description_txt).startsWith("The night hag"));
        Bitmap picture = ((BitmapDrawable) ((ImageView) demon.findViewById(R.id.creature_image)).getDrawable()).getBitmap();
        assertEquals(7, picture.getWidth());
        assertEquals(5, picture.getHeight());

        // Nothing is stored for serial 0, so the download fails and the page is expected to report
        // it in a toast.
        InfoPage serial = open(4, 0).get();
        assertEquals(serial.getResources().getStringArray(R.array.serial_title_list)[0], text(serial, R.id.story_title));
        assertEquals("Failed LOADING", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paranormalShowsTheBundledPicture() throws Exception {
        InfoPage page = open(6, 1).get();
        // Paranormal entries show the bundled para_ico drawable, with no storage lookup.
        assertEquals(R.drawable.para_ico, imageRes(page, R.id.creature_image));
        assertTrue(text(page, R.id.description_txt).startsWith("Many people describe"));
    }

    @Test
    public void heartTogglesTheStoryInTheFavourites() throws Exception {
        // Favourites persist in default shared preferences, as a count under Eng_FAVS and a list
        // of story numbers shared by every page. Trace: story 0 is added (count 1); story 1 opens
        // unmarked and is then added (count 2, list holds 0 and 1); reopening story 0 shows it
        // marked, and a click removes it (count 1, list [1]).
        InfoPage first = open(1, 0).get();
        first.findViewById(R.id.add_fav_button).performClick();
        assertEquals(R.drawable.fav_on_icon, imageRes(first, R.id.add_fav_button));
        InfoPage second = open(1, 1).get();
        assertEquals(R.drawable.fav_off_icon, imageRes(second, R.id.add_fav_button));
        second.findViewById(R.id.add_fav_button).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(second);
        assertEquals(2, prefs.getInt("Eng_FAVS", 0));
        assertTrue(second.getArrayList().containsAll(List.of(0, 1)));

        InfoPage reopened = open(1, 0).get();
        assertEquals(R.drawable.fav_on_icon, imageRes(reopened, R.id.add_fav_button));
        reopened.findViewById(R.id.add_fav_button).performClick();
        assertEquals(R.drawable.fav_off_icon, imageRes(reopened, R.id.add_fav_button));
        assertEquals(1, prefs.getInt("Eng_FAVS", 0));
        assertEquals(List.of(1), reopened.getArrayList());
    }

    @Test
    public void favouritesPageHidesTheHeart() throws Exception {
        // With the Fav extra set to true, the page shows no heart at all.
        Intent intent = new Intent().putExtra("creatureType", 1).putExtra("creatureNumber", 0).putExtra("Fav", true);
        InfoPage page = open(intent).get();
        assertEquals(View.GONE, page.findViewById(R.id.add_fav_button).getVisibility());
    }

    /**
     * Runs with a 320dp screen height. The test enters bookmarking mode, touches a word, checks
     * what was saved and shown, then reopens the page through the saved bookmark.
     */
    @Test
    @Config(qualifiers = "h320dp")
    public void bookmarkMarksTheTouchedWordAndReopensThere() throws Exception {
        InfoPage page = open(1, 0).get();
        page.findViewById(R.id.bookmark_button).performClick();
        assertEquals(R.drawable.is_bookmarking_icon, imageRes(page, R.id.bookmark_button));
        TextView text = page.findViewById(R.id.description_txt);
        // One pixel below the top of the second laid-out line, so the touch at x 30 lands on a
        // word in that line rather than in the first.
        int y = text.getLayout().getLineTop(1) + 1;
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, y, 0));

        SharedPreferences saved = page.getSharedPreferences("MyPreferences", 0);
        // The saved index must point at the space that ends the touched word. Example: in "one two
        // three", a touch on "two" saves index 7; lastIndexOf(' ', 6) is 3, so the word read back
        // is the substring from 4 to 7, "two".
        int index = saved.getInt("index", -1);
        assertEquals(1, saved.getInt("creatureType", 0));
        assertEquals(0, saved.getInt("creatureNumber", -1));
        assertEquals(' ', page.storyContent.charAt(index));
        String word = page.storyContent.substring(page.storyContent.lastIndexOf(' ', index - 1) + 1, index);
        String shown = text.getText().toString();
        // The marker " ▶▶" is expected directly after the touched word, with the "Continue From
        // Here" text following it in the shown story.
        assertTrue(shown.substring(0, shown.indexOf("Continue From Here")).trim().endsWith(word + " ▶▶"));
        assertEquals(R.drawable.bookmark_icon, imageRes(page, R.id.bookmark_button));

        // Type -1 opens whatever bookmark was saved in MyPreferences, which here is story 0.
        InfoPage reopened = open(-1, 0).get();
        assertEquals(page.getResources().getStringArray(R.array.story_title_list)[0], text(reopened, R.id.story_title));
        assertTrue(text(reopened, R.id.description_txt).contains("Continue From Here"));
        assertEquals(View.GONE, reopened.findViewById(R.id.bookmark_button).getVisibility());
        // A page opened from a bookmark hides the bookmark button and offers goto instead.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.goto_button).getVisibility());
        reopened.findViewById(R.id.goto_button).performClick();
        // Clicking goto scrolls the story to the saved touch height y.
        assertEquals(y, reopened.findViewById(R.id.info_scroll).getScrollY());
    }

    @Test
    public void bookmarkWithNothingSavedOpensStoryOne() throws Exception {
        // With no bookmark saved, type -1 falls back to the story at index 1 of the title list,
        // not index 0.
        InfoPage page = open(-1, 0).get();
        assertEquals(page.getResources().getStringArray(R.array.story_title_list)[1], text(page, R.id.story_title));
    }

    /** The shadow keeps no speaking state; this one speaks from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * getLastSpokenText stays null until the first speak call, and isStopped reports a stop
         * call, so together they give the speaking state that the page reads.
         */
        @Implementation
        protected boolean isSpeaking() {
            return getLastSpokenText() != null && !isStopped();
        }
    }

    @Test
    @Config(shadows = SpeakingTextToSpeech.class)
    public void narrateSpeaksTheStoryInChunksAndStops() throws Exception {
        ActivityController<InfoPage> controller = open(1, 0);
        InfoPage page = controller.get();
        // Narration first asks for confirmation in a dialog, and the positive button carries out
        // the start or the stop.
        page.findViewById(R.id.narrate_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(page.getString(R.string.narrate_title), shadowOf(dialog).getTitle().toString());
        assertEquals(page.getString(R.string.narrate_body), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> spoken = shadowOf(page.tts).getSpokenTextList();
        // The story goes out in more than one call, each at most 1000 characters. Joined back
        // together, the pieces equal storyContent exactly, so the splitting neither drops nor
        // repeats a character.
        assertTrue(spoken.size() > 1);
        for (String piece : spoken) {
            assertTrue(piece.length() <= 1000);
        }
        assertEquals(page.storyContent, String.join("", spoken));
        assertEquals(R.drawable.narrator_on_icon, imageRes(page, R.id.narrate_button));

        // A second confirmed press stops the engine and turns the icon back off.
        page.findViewById(R.id.narrate_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page.tts).isStopped());
        assertEquals(R.drawable.narrator_off_icon, imageRes(page, R.id.narrate_button));

        // After the page is paused and resumed, narration is expected to start again and report
        // speaking through the shadow above.
        controller.pause().resume();
        page.findViewById(R.id.narrate_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.tts.isSpeaking());
    }

    @Test
    public void musicPausesWhenLeftAndPlaysOnReturn() throws Exception {
        // The launcher must run first, since it starts the music and sets the flag that lets
        // InfoPage resume the music.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<InfoPage> controller = open(1, 1);
        assertTrue(AudioPlayer.ref.isPlaying());
        controller.pause();
        assertFalse(AudioPlayer.ref.isPlaying());
        controller.resume();
        assertTrue(AudioPlayer.ref.isPlaying());

        MediaPlayer first = AudioPlayer.ref;
        // Idling for two seconds lets the simulated track reach its end, so the first player stops
        // on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.isPlaying());
        controller.pause().resume();
        // Once a track has finished, returning to the page is expected to bring a new player that
        // plays, rather than the old one.
        assertNotSame(first, AudioPlayer.ref);
        assertTrue(AudioPlayer.ref.isPlaying());
    }

    @Test
    public void musicStaysOffUnlessTheLauncherStartedIt() throws Exception {
        // setUp left the flag false and no launcher ran, so resuming the page must leave the
        // player silent.
        ActivityController<InfoPage> controller = open(1, 1);
        controller.pause().resume();
        assertFalse(AudioPlayer.ref.isPlaying());
    }

    @Test
    public void bannerCallsRunThroughTheWholeLifecycle() throws Exception {
        // Walks a type 3 page through every lifecycle step, including a second pause, so each
        // banner call made along the way must run without throwing.
        ActivityController<InfoPage> controller = open(3, 0);
        controller.pause().resume().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
