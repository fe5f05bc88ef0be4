/*
 * After an interstitial completes, reloads the retry listener's stored collection into its
 * activity from scratch, then forces the main layout visible and the no-internet layout hidden,
 * whatever updateVideos chose.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import app.status.video.common.utils.InterstitialAdHelper;

public class RetryCachedCallback implements InterstitialAdHelper.Callback {
    private final RetryClickListener retryListener;

    public RetryCachedCallback(RetryClickListener listener) {
        this.retryListener = listener;
    }

    @Override
    public void onComplete() {
        retryListener.activity.updateVideos(retryListener.videos, false);
       retryListener.activity. mainLayout.setVisibility(View.VISIBLE);
        retryListener.activity.noInternetLayout.setVisibility(View.GONE);
    }
}
