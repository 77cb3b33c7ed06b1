/*
 * Shows one horror text entry, either a story or an item from one of seven other categories,
 * loaded from bundled assets, with an optional downloaded picture, a favourites toggle for
 * stories, text-to-speech narration and a reading bookmark. onCreate takes the category and number
 * from the intent extras, or from the saved bookmark when the category is -1. checkStuff then
 * picks a theme and a title array, getStuff stores the asset folder and file prefix in fields, and
 * setStuff reads the file into storyContent and textToNarrate. Favourites are a Gson JSON list of
 * story numbers plus a count, kept in default shared preferences under keys prefixed by the
 * language string; the bookmark lives in the separate "MyPreferences" file. The fields x, y and
 * index carry the bookmark position between the touch listener, performBookmarking and scrollTo.
 */
package com.garlania.planetofhorrors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class InfoPage extends Activity {

    TextView infoTitle, descriptionTxt, storyTitle, descriptionTitle;

    Typeface descTitleFont, storyTitleFont;

    ImageView creatureImage;

    LinearLayout background, textBackground;

    ScrollView infoScroll;

    /**
     * creatureType selects the category: 1 is a story and 2 to 8 are the other categories in
     * checkStuff. favNumber mirrors the stored favourites count, and isFavourite treats a count of
     * zero as an empty list without reading the JSON.
     */
    int creatureType, creatureNumber, titleReference, authorReference, favNumber;

    boolean isFavPage;

    ImageButton addToFavButton, bookmarkButton, gotoButton, narrateButton;

    /**
     * Index 0 is the background for stories and for types 3 to 8; index 1 is used only by type 2
     * through setDemonTheme(1, ...).
     */
    Integer[] bgList = {
            R.drawable.main_bg,
            R.drawable.info_bg_1
    };

    private String folderName, fileName;

    /**
     * storyContent and textToNarrate both receive the plain loaded text in setStuff. Bookmarking
     * inserts its marker into a copy of storyContent, so the stored text never gains a marker and
     * a new bookmark replaces the old one on screen instead of adding a second.
     */
    String typeFolder, filePrefix, lang, copyText, shareText, copiedText, shareViaText, storyContent, charset, textToNarrate;

    /**
     * x and y are touch coordinates inside descriptionTxt, and index is a character offset into
     * storyContent. They are set by the touch listener or restored from preferences, then saved by
     * performBookmarking.
     */
    private int x, y, index;

    boolean bookmarkMode, isBookmarked;

    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_page);

        // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        lang = this.getResources().getString(R.string.language);

        initializeView();

        // Must run before the isFavourite call near the end of onCreate, because isFavourite
        // returns false while favNumber is 0.
        getTotalFavourites();

        Appodeal.setBannerViewId(R.id.pohInfoBannerView);
        Appodeal.show(this, 64);

        descTitleFont = CustomFontsLoader.getTypeface(this, CustomFontsLoader.FUTURISTIC);
        storyTitleFont = CustomFontsLoader.getTypeface(this, CustomFontsLoader.BEBAS);

        descriptionTitle.setTypeface(descTitleFont);
        storyTitle.setTypeface(storyTitleFont);

        copyText = getResources().getString(R.string.copy_txt);
        shareText = getResources().getString(R.string.share_txt);
        copiedText = getResources().getString(R.string.copied_txt);
        shareViaText = getResources().getString(R.string.share_via_txt);

        bookmarkMode = false;
        isBookmarked = false;

        Bundle infoBundle = this.getIntent().getExtras();

        // A missing "creatureType" extra reads as 0, which matches no case in checkStuff, so no
        // content is loaded.
        creatureType = infoBundle.getInt("creatureType");

        creatureNumber = infoBundle.getInt("creatureNumber");

        isFavPage = infoBundle.getBoolean("Fav", false);

        // -1 means: open the last bookmarked position
        if (creatureType == -1) {
            // The defaults mean that with no saved bookmark the page opens story 1 at offset 0
            // with no scroll position.
            isBookmarked = true;
            SharedPreferences sp = this.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            creatureType = sp.getInt("creatureType", 1);
            creatureNumber = sp.getInt("creatureNumber", 1);
            index = sp.getInt("index", 0);
            x = sp.getInt("xcord", 0);
            y = sp.getInt("ycord", 0);
        }

        // A page restored from a bookmark offers the go-to button, which scrolls to the saved
        // spot; any other page offers the bookmark button instead.
        if (isBookmarked) {
            bookmarkButton.setVisibility(View.GONE);
        } else {

            gotoButton.setVisibility(View.GONE);
        }
        // onCreate already runs on the UI thread, so runOnUiThread runs checkStuff at once, and
        // the content is loaded before the speech engine is created below.
        runOnUiThread(new Runnable() {

            public void run() {
                try {

                    checkStuff();
                } catch (Exception e) {
                    Toast.makeText(InfoPage.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        });

        // Engine setup finishes asynchronously. The language and the 0.75 rate are applied only
        // when onInit does not report ERROR.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.getDefault());
                    tts.setSpeechRate(0.75f);
                }

            }
        });

        // The favourites button is offered only for stories (type 1) that were not opened from the
        // favourites list. Otherwise it is hidden, and the early return skips the icon check.
        if (creatureType > 1) {
            addToFavButton.setVisibility(View.GONE);
        } else {
            if (isFavPage) {
                addToFavButton.setVisibility(View.GONE);
            }

            if (isFavPage) {
                return;
            } else {

                if (isFavourite(creatureNumber)) {
                    addToFavButton.setImageResource(R.drawable.fav_on_icon);
                }
            }
        }
    }

    /**
     * Reads the stored list only when the count is positive, and relies on Integer equality of the
     * autoboxed story number.
     */
    private boolean isFavourite(int thisStory) {
        if (favNumber > 0) {
            ArrayList<Integer> favArrayList = getArrayList();
            return favArrayList.contains(thisStory);
        } else {
            return false;
        }
    }

    /**
     * The key is the language string plus "_FAVS", for example "Eng_FAVS" when the language is
     * "Eng", so each language keeps its own favourites.
     */
    private void getTotalFavourites() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String language = this.getResources().getString(R.string.language);
        favNumber = pref.getInt(language + "_FAVS", 0);
    }

    public void addToFavourites(View view) {
        // Re-reads the stored count so that favNumber matches preferences before toggling.
        getTotalFavourites();

        ArrayList<Integer> favArray = new ArrayList<Integer>();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json;

        if (!isFavourite(creatureNumber)) {
            if (favNumber <= 0) {
                favArray.add(0, creatureNumber);
            } else {
                favArray = getArrayList();
                // Inserts at index favNumber - 1, which needs favNumber - 1 to be within 0..size
                // of the stored list. For example, with [3, 7] and a count of 2, adding 5 gives
                // [3, 5, 7].
                favArray.add(favNumber - 1, creatureNumber);
            }

            favNumber++;
            json = gson.toJson(favArray);
            editor.putString(this.getResources().getString(R.string.language) + "_FAV_STORY", json);
            editor.putInt(this.getResources().getString(R.string.language) + "_FAVS", favNumber);

            Toast.makeText(this, "Added to favourites.", Toast.LENGTH_SHORT).show();
            addToFavButton.setImageResource(R.drawable.fav_on_icon);

            editor.apply();
        } else {
            favArray = getArrayList();
            // The cast makes this remove(Object), which removes the story number by value rather
            // than by list position.
            favArray.remove((Integer) creatureNumber);
            favNumber--;
            json = gson.toJson(favArray);
            editor.putString(this.getResources().getString(R.string.language) + "_FAV_STORY", json);
            editor.putInt(this.getResources().getString(R.string.language) + "_FAVS", favNumber);
            addToFavButton.setImageResource(R.drawable.fav_off_icon);

            editor.apply();

        }
    }

    /**
     * Returns null when no JSON is stored, because Gson returns null for a null input string.
     */
    public ArrayList<Integer> getArrayList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(this.getResources().getString(R.string.language) + "_FAV_STORY", null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    private void setStoryTheme() {

        // The narrate button is looked up only here, so narrate's icon updates depend on a story
        // having been loaded first.
        narrateButton = findViewById(R.id.narrate_button);
        narrateButton.setVisibility(View.VISIBLE);
        infoTitle.setVisibility(View.VISIBLE);
        creatureImage.setVisibility(View.GONE);
        background.setBackgroundResource(bgList[0]);
        textBackground.setBackgroundColor(Color.parseColor("#19ffffff"));
        descriptionTxt.setTextColor(Color.parseColor("#FFFFFF"));
        infoTitle.setTextColor(Color.WHITE);
        storyTitle.setTextSize(60);
        storyTitle.setTextColor(Color.parseColor("#FFFFFF"));
        descriptionTitle.setVisibility(View.GONE);
    }

    public void narrate(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.narrate_title));
        builder.setMessage(getResources().getString(R.string.narrate_body));

        builder.setCancelable(true);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positive toggles narration: it stops speech if the engine is speaking, otherwise
                // it queues the whole text and switches the icon on.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        if (tts.isSpeaking()) {
                            tts.stop();
                            narrateButton.setImageResource(R.drawable.narrator_off_icon);
                        } else {
                            speech(textToNarrate);
                            try {

                                narrateButton.setImageResource(R.drawable.narrator_on_icon);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        builder.setPositiveButton("Okay", listener);
        builder.setNegativeButton("Cancel", listener);

        builder.create().show();
    }

    // Queues the text in chunks of 1000 characters; the last partial chunk ends the loop
    private void speech(final String text) {

        HashMap<String, String> speechMap;
        String speech = "";
        int start = 0;
        int end = 1000;
        boolean endOfSpeak = false;

        // substring throws once end passes the text length, and the catch then queues the rest and
        // stops the loop. For a 2500-character text, chunks 0–1000 and 1000–2000 are queued,
        // substring(2000, 3000) throws, and 2000–2500 is queued. For exactly 2000 characters the
        // final queued piece is empty.
        do {
            try {

                speech = text.substring(start, end);
                speechMap = new HashMap<>();
                // On older APIs the chunk text itself serves as the utterance id.
                speechMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, speech);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                  tts.speak(speech, TextToSpeech.QUEUE_ADD, null, null);
                }
                else {
                    tts.speak(speech, TextToSpeech.QUEUE_ADD, speechMap);
                }

                start += 1000;
                end += 1000;
            } catch (Exception e) {
                endOfSpeak = true;
                tts.speak(text.substring(start, text.length()), TextToSpeech.QUEUE_ADD, null);


            }
        } while (!endOfSpeak);
    }

    /**
     * index picks the background from bgList and color the title colour; this theme uses dark text
     * on white, shows the picture and hides the author line.
     */
    private void setDemonTheme(int index, String color) {
        creatureImage.setVisibility(View.VISIBLE);
        background.setBackgroundResource(bgList[index]);
        textBackground.setBackgroundColor(Color.parseColor("#FFFFFF"));
        descriptionTxt.setTextColor(Color.parseColor("#000000"));
        descriptionTitle.setVisibility(View.VISIBLE);
        storyTitle.setTextSize(40);
        storyTitle.setTextColor(Color.parseColor(color));
        infoTitle.setVisibility(View.GONE);
    }

    /**
     * Speech stops here; the engine is shut down in onDestroy.
     */
    @Override
    public void onPause() {
        Appodeal.hide(this, 4);

        if (tts != null) {
            tts.stop();
        }
        super.onPause();
        // The background music player is initialised with the application context before its media
        // is paused.
        AudioPlayer.getInstance().init(getApplicationContext());
        AudioPlayer.getSingletonMedia().pause();

    }

    @Override
    public void onResume() {
        super.onResume();

        Appodeal.setBannerViewId(R.id.pohInfoBannerView);
        Appodeal.onResume(this, 64);
        Appodeal.show(this, 64);

        // Music resumes only when MainActivity reports that it was playing.
        if (MainActivity.isMusicPlaying()) {

            AudioPlayer.getInstance().init(getApplicationContext());
            AudioPlayer.getSingletonMedia().start();
        }

    }


    @Override
    public void onDestroy() {
        Appodeal.destroy(4);
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Maps the category to its theme, title array, asset folder and file prefix. Only type 1
     * passes isStoryPage as true, so only stories show an author line.
     */
    private void checkStuff() {
        switch (creatureType) {
            case 1:
                setStoryTheme();
                try {
                    getStuff(R.array.story_title_list, "Stories", "story", true);
                } catch (Exception e) {
                    Toast.makeText(InfoPage.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                setDemonTheme(1, "#FF370200");
                getStuff(R.array.demon_title_list, "Demons", "demon", false);
                // isFavPage is set only after the content is loaded; the favourite-button logic in
                // onCreate reads it only for stories, so it is not affected by it.
                isFavPage = true;
                break;
            case 3:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.urban_title_list, "Legends", "legend", false);
                isFavPage = true;
                break;
            case 4:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.serial_title_list, "Serials", "serial", false);
                isFavPage = true;
                break;
            case 5:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.witches_title_list, "Witches", "witch", false);
                isFavPage = true;
                break;
            case 6:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.paranormal_title_list, "Paranormal", "paranormal", false);
                isFavPage = true;
                break;
            case 7:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.haunted_title_list, "Haunted", "haunted", false);
                isFavPage = true;
                break;
            case 8:
                setDemonTheme(0, "#FFFFFF");
                getStuff(R.array.exorcism_title_list, "Exorcism", "exorcism", false);
                isFavPage = true;
                break;
        }
    }

    /**
     * Assigns the fields that setStuff reads to build the asset path. authorReference is always
     * the story author list and is read only on story pages.
     */
    private void getStuff(int titleRef, String folder, String prefix, boolean isStoryPage) {
        titleReference = titleRef;

        authorReference = R.array.story_author_list;
        typeFolder = folder;
        filePrefix = prefix;

        try {

            setStuff(isStoryPage);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads folderName/fileName from the storage bucket into a temporary file, decodes it, and
     * deletes the file on both success and failure. The listeners run later, so the picture
     * appears after the text.
     */
    private void setImage() {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReferenceFromUrl("gs://media-bucket.example/");

        StorageReference imageRef = storageRef.child(folderName).child(fileName);
        try {
            final File localFile = File.createTempFile("image", "png");
            imageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    localFile.delete();
                    creatureImage.setImageBitmap(bitmap);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    localFile.delete();
                    Toast.makeText(InfoPage.this, "Failed LOADING", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setStuff(boolean isStoryPage) {

        // Only the non-story types get a picture. Type 6 uses a bundled drawable, while the others
        // build names such as "demon3.png" or "s3.png" and download them.
        if (creatureType > 1) {

            try {
                if (creatureType == 2) {
                    folderName = "demons";
                    fileName = "demon" + creatureNumber + ".png";
                    setImage();
                } else {

                    if (creatureType == 3) {
                        folderName = "legends";
                        fileName = "legend" + creatureNumber + ".png";
                        setImage();
                    } else if (creatureType == 4) {
                        folderName = "serial";
                        fileName = "s" + creatureNumber + ".png";
                        setImage();
                    } else if (creatureType == 5) {
                        folderName = "witches";
                        fileName = "witch" + creatureNumber + ".png";
                        setImage();
                    } else if (creatureType == 6) {
                        creatureImage.setImageResource(R.drawable.para_ico);
                    } else if (creatureType == 7) {
                        folderName = "haunted";
                        fileName = "h" + creatureNumber + ".png";
                        setImage();
                    } else if (creatureType == 8) {
                        folderName = "exorcism";
                        fileName = "e" + creatureNumber + ".png";
                        setImage();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        BufferedReader in = null;
        StringBuilder story = new StringBuilder();

        // For example, "Stories/Eng/story5.txt" for typeFolder "Stories", lang "Eng", filePrefix
        // "story" and number 5.
        String filePath = typeFolder + "/" + lang + "/" + filePrefix + creatureNumber + ".txt";

        // Only "Eng" and "Rus" assets are decoded as UTF-8; every other language is decoded as
        // windows-1252.
        if (lang.equals("Eng") || lang.equals("Rus")) {
            charset = "UTF-8";
        } else {
            charset = "windows-1252";
        }

        try {
            in = new BufferedReader(new InputStreamReader(getAssets().open(filePath), Charset.forName(charset)));
            String textLine;
            // readLine drops line terminators and lines are joined with no separator, so the lines
            // "dark" and "house" become "darkhouse".
            while ((textLine = in.readLine()) != null)
                story.append(textLine);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        String text = story.toString();

        // The asset files contain literal "\n" sequences for line breaks
        text = text.replaceAll("\\\\n", System.lineSeparator());

        storyContent = text;

        try {
            descriptionTxt.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (isStoryPage) {
            // The title array is indexed directly by creatureNumber, so number 5 reads entry 5. An
            // out-of-range number throws, and getStuff catches it and shows a toast.
            storyTitle.setText(getResources().getStringArray(titleReference)[creatureNumber]);

            infoTitle.setText(getResources().getStringArray(authorReference)[creatureNumber]);

        } else {
            storyTitle.setText(getResources().getStringArray(titleReference)[creatureNumber]);

        }

        textToNarrate = text;

        // When restored from a bookmark, the saved index is applied to the freshly loaded text to
        // redraw the marker.
        if (isBookmarked) {
            performBookmarking();
        }
    }

    private void initializeView() {
        infoTitle = findViewById(R.id.info_page_title);
        descriptionTxt = findViewById(R.id.description_txt);
        storyTitle = findViewById(R.id.story_title);
        descriptionTitle = findViewById(R.id.description_title);
        creatureImage = findViewById(R.id.creature_image);
        background = findViewById(R.id.info_bg);
        textBackground = findViewById(R.id.text_background);
        addToFavButton = findViewById(R.id.add_fav_button);
        infoScroll = findViewById(R.id.info_scroll);
        bookmarkButton = findViewById(R.id.bookmark_button);
        gotoButton = findViewById(R.id.goto_button);

        descriptionTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are ignored unless bookmarkContent armed bookmark mode. The vertical
                // touch position picks a layout line and the horizontal one a character offset on
                // it, which becomes index.
                if (bookmarkMode) {
                    TextView widget = (TextView) v;
                    Layout layout = widget.getLayout();

                    x = (int) event.getX();
                    y = (int) event.getY();

                    if (layout != null) {
                        int line = layout.getLineForVertical(y);
                        index = layout.getOffsetForHorizontal(line, x);
                    }

                    performBookmarking();
                }

                // Returning true for every touch consumes it, so the TextView's own touch handling
                // never runs.
                return true;
            }
        });
    }

    /**
     * Bookmark data is kept in this separate preferences file, apart from the default preferences
     * that hold favourites.
     */
    public static final String MY_PREF = "MyPreferences";

    // Marks the position after the touched word and saves it
    private void performBookmarking() {

        String story = storyContent;
        StringBuffer persistString = new StringBuffer(story);

        // Moves index forward to the next space. For "the dark house" with index 5 (inside
        // "dark"), index stops at 8 and the marker goes in at 9, just before "house". If there is
        // no later space, index stops at the length and the insert is clamped to the end.
        while (index < story.length() && story.charAt(index) != ' ') {
            index++;
        }

        persistString.insert(Math.min(index + 1, story.length()), "<font color='red'> ▶▶Continue From Here▶▶ </font>");

        SharedPreferences sp = this.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("xcord", x);
        editor.putInt("ycord", y);
        // The advanced index is saved, so on restore the loop stops at once on the same space and
        // the marker lands in the same place.
        editor.putInt("index", index);
        editor.putInt("creatureType", creatureType);
        editor.putInt("creatureNumber", creatureNumber);

        editor.apply();

        String bookmarkedStory = persistString.toString();

        // Bookmarking is one-shot: the mode clears after a single touch, and the button icon
        // returns to normal.
        bookmarkMode = false;

        bookmarkButton.setImageResource(R.drawable.bookmark_icon);
        // The whole story is passed through Html.fromHtml together with the marker, so it is
        // rendered as HTML; its line breaks become <br> to keep them.
        descriptionTxt.setText(Html.fromHtml(bookmarkedStory.replace(System.lineSeparator(), "<br>")), TextView.BufferType.SPANNABLE);

    }

    /**
     * Scrolls the ScrollView to the touch coordinates saved with the bookmark, which onCreate
     * restores from preferences.
     */
    public void scrollTo(View view) {
        infoScroll.scrollTo(x, y);
    }

    public void bookmarkContent(View view) {

        // Arms bookmark mode; the next touch on the text sets the bookmark through the listener in
        // initializeView.
        bookmarkMode = true;
        Toast.makeText(this, getResources().getString(R.string.bookmark_tip_txt), Toast.LENGTH_LONG)
                .show();
        bookmarkButton.setImageResource(R.drawable.is_bookmarking_icon);
    }
}
