/*
 * Launches MainActivity under Robolectric and checks three things: it lists every story with its
 * author, it starts the background music, and it opens InfoPage for a tapped row. Rows are
 * compared with the story_title_list and story_author_list resources, so the test follows whatever
 * those arrays hold.
 */
package com.garlania.planetofhorrors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsStoriesAndOpensTheTappedOne() {
        // Lets the shadow media player accept the track the launcher starts, so onCreate can start
        // the music without a registered source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.story_title_list);
        String[] authors = activity.getResources().getStringArray(R.array.story_author_list);

        // The launcher's content view is the ListView itself, so the list is the single child of
        // the content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Rows are only built on layout; populating them here makes the child count and the row
        // text readable.
        shadowOf(list).populateItems();
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.custom_list_title)).getText());
            assertEquals(authors[i], ((TextView) list.getChildAt(i).findViewById(R.id.custom_list_sub)).getText());
        }
        assertTrue(MainActivity.isMusicPlaying());
        assertTrue(AudioPlayer.ref.isPlaying());

        // Tapping row 1 must start InfoPage with creatureType 1 and the row position, 1, as
        // creatureNumber.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("creatureType", 0));
        assertEquals(1, started.getIntExtra("creatureNumber", 0));
    }
}
