/*
 * Handles taps on the retry button: when online it reloads the video grid, either at once or after
 * an interstitial whose callback does the reload, as two static flags of videoAppControllerJosh
 * decide. The fields are package-visible so both callback classes can read them.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import app.status.video.common.utils.InterstitialAdHelper;
import app.core.helper.UserPrefs;

import java.util.Collection;

public class RetryClickListener implements View.OnClickListener {

    final VMatesssVideoActivity activity;
    final Collection videos;

    public RetryClickListener(VMatesssVideoActivity activity, Collection videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void onClick(View v) {


        if (!UserPrefs.isNetworkConnected(activity.getApplicationContext())) {
            return;
        }
        // With isInForeground false, RetryFallbackCallback reloads the splash screen's second list
        // instead of the stored collection; if the helper throws, the screen stays unchanged.
        if (!videoAppControllerJosh.isInForeground) {
            try {
                InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity.activity, new RetryFallbackCallback(this));
                interstitialAdHelper.showOnLoad();
            } catch ( Exception e ) {

            }

        } else if (!videoAppControllerJosh.adsEnabled) {
            // Here adsEnabled is false, so the category ad runs first and RetryCachedCallback
            // reloads the stored collection.
            InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity.activity, new RetryCachedCallback(this));
            interstitialAdHelper.showForCategory();


        } else {
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.GONE);

            activity.updateVideos(videos, false);

        }
    }
}
