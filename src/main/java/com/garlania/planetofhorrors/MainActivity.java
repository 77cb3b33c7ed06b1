/*
 * Builds the launcher's list in code from two parallel string arrays and starts InfoPage for the
 * tapped row. onCreate also starts the shared AudioPlayer track and records that in a static flag,
 * which is read through isMusicPlaying.
 */
package com.garlania.planetofhorrors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: lists the stories and opens the tapped one in InfoPage. It also starts the
 * ambient music.
 */
public class MainActivity extends Activity {

    /**
     * This flag is static, so its value holds across activities; onCreate sets it right after
     * starting the track.
     */
    static boolean musicPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView storyList = new ListView(this);
        storyList.setAdapter(new CustomList(this, getResources().getStringArray(R.array.story_title_list),
                getResources().getStringArray(R.array.story_author_list)));
        storyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, InfoPage.class);
                // Launcher rows always send type 1, and the row position is used directly as the
                // story number, so row order must match the order of the arrays.
                intent.putExtra("creatureType", 1);
                intent.putExtra("creatureNumber", position);
                startActivity(intent);
            }
        });
        setContentView(storyList);

        // The application context is passed here, and it outlives this activity.
        AudioPlayer.getInstance().init(getApplicationContext());
        AudioPlayer.getSingletonMedia().start();
        musicPlaying = true;
    }

    public static boolean isMusicPlaying() {
        return musicPlaying;
    }
}
