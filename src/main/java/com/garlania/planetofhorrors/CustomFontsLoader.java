package com.garlania.planetofhorrors;

import android.content.Context;
import android.graphics.Typeface;

class CustomFontsLoader {

    private static boolean fontsLoaded;

    private static final int NUM_OF_CUSTOM_FONTS = 2;

    private static Typeface[] fonts = new Typeface[NUM_OF_CUSTOM_FONTS];

    // Font file paths inside the assets folder
    private static String[] fontPath = {
            "Fonts/futuristic.TTF",
            "Fonts/bebasneue.OTF",
    };

    static final int FUTURISTIC = 0;
    static final int BEBAS = 1;

    // Obtain typeface.
    static Typeface getTypeface(Context context, int font) {

        // Both fonts load together on the first request. font must be FUTURISTIC or BEBAS, which
        // follow the fontPath order.
        if (!fontsLoaded) {
            loadFonts(context);
        }

        return fonts[font];
    }

    // Load custom fonts.
    private static void loadFonts(Context context) {
        // NUM_OF_CUSTOM_FONTS must match the length of fontPath.
        for (int i = 0; i < NUM_OF_CUSTOM_FONTS; i++) {
            fonts[i] = Typeface.createFromAsset(context.getAssets(), fontPath[i]);
        }
        fontsLoaded = true;
    }

}
