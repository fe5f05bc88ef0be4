package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

/**
 * Back press on the list screens: shows the interstitial and closes the screen back was pressed on.
 */
public class BackAdHelper {

    public static void showAd() {
        // Back was pressed on the activity resumed last.
        Activity activity = videoAppControllerJosh.resumedActivity;
        FB_IntertitialjOSH.showInterstitial(activity);
        // The ad is requested before finishing; with no resumed activity recorded, this call
        // throws.
        activity.finish();
    }
}
