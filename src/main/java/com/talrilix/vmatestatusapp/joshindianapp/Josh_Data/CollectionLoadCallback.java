/*
 * Completion callback for the category interstitial that RetryListener starts. It replaces the
 * grid with the RetryListener's captured collection, then shows the main layout and hides the
 * offline layout of its activity.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import app.status.video.common.utils.InterstitialAdHelper;

public class CollectionLoadCallback implements InterstitialAdHelper.Callback {
    public final RetryListener retryListener;

    public CollectionLoadCallback(RetryListener retryListener) {
        this.retryListener = retryListener;
    }
    @Override
    public void onComplete() {
        this.retryListener.languageActivity.updateList(this.retryListener.collection, false);
        retryListener.languageActivity.mainLayout.setVisibility(View.VISIBLE);
        retryListener.languageActivity.noInternetLayout.setVisibility(View.GONE);
    }
}
