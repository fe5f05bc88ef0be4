/*
 * After an interstitial completes, replaces the activity's videos with
 * VMateSplashActivity.statusListSecond, ignoring the listener's own collection, and shows the main
 * layout over the no-internet layout.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import app.status.video.common.utils.InterstitialAdHelper;

public class RetryFallbackCallback implements InterstitialAdHelper.Callback {
    private final RetryClickListener retryListener;

    public RetryFallbackCallback(RetryClickListener listener) {
        this.retryListener = listener;
    }

    @Override
    public void onComplete() {
        retryListener.activity.updateVideos(VMateSplashActivity.statusListSecond, false);
        retryListener.activity. mainLayout.setVisibility(View.VISIBLE);
        retryListener.activity.noInternetLayout.setVisibility(View.GONE);
    }
}
