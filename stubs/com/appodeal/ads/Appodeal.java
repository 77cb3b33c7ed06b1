// Stand-in for the Appodeal ad service, which is not rebuilt here: it fetches and shows no ads and
// only takes the calls that InfoPage makes.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static void setBannerViewId(int bannerViewId) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }

    public static void onResume(Activity activity, int adTypes) {
    }

    public static void destroy(int adTypes) {
    }
}
