package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's interstitial ads, which can't be had here. It shows no ad;
 * it counts the ads the app asked for and remembers whether the splash was turned off.
 */
public class StartAppAd {
    public static int shown;
    public static boolean splashDisabled;

    public static void showAd(Context context) {
        shown++;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }
}
