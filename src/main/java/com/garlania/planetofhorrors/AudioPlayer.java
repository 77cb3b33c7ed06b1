/*
 * Hands out one shared MediaPlayer that plays a randomly chosen ambience track, using an
 * application Context that init must store before the first getSingletonMedia call. The static ref
 * field holds the current player, and its completion listener clears that field so the next
 * request starts a fresh track.
 */
package com.garlania.planetofhorrors;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

public class AudioPlayer {
    private static Integer[] musics = {
            R.raw.ambience,
            R.raw.ambience1,
            R.raw.ambience2,
            R.raw.ambience3,
            R.raw.ambience4,
            R.raw.ambience5
    };
    private static int prev = 0;
    private static Random rand;
    private static AudioPlayer ourInstance = new AudioPlayer();
    static MediaPlayer ref;
    private Context appContext;

    public static Context get() {
        return AudioPlayer.getInstance().getContext();
    }

    private AudioPlayer() {
    }

    public static synchronized AudioPlayer getInstance() {
        return ourInstance;
    }

    public void init(Context ctx) {
        // Only the first Context is kept; later init calls are ignored.
        if (appContext == null)
            appContext = ctx;
    }

    private Context getContext() {
        return appContext;
    }

    public static MediaPlayer getSingletonMedia() {
        rand = new Random();
        int ran = rand.nextInt(6);
        // Stepping forward, and wrapping 5 to 0, avoids repeating the previous pick, so with prev
        // 5 a draw of 5 becomes 0.
        if (ran == prev) {
            if (ran == 5)
                ran = 0;
            else
                ran++;
        }
        prev = ran;
        // The player is built only while none exists, so later calls reuse it until a track ends.
        if (ref == null)
            ref = MediaPlayer.create(AudioPlayer.get(), musics[ran]);
        // On completion the player is released and ref cleared, so the next call creates a new
        // one.
        ref.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                ref = null;
            }
        });
        return ref;
    }

}
