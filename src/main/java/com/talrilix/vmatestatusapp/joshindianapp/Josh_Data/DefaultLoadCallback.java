/*
 * Completion callback for the on-load interstitial that RetryListener starts. It replaces the grid
 * with VMateSplashActivity.statusListSecond, not the listener's own collection, then shows the
 * main layout and hides the offline layout.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import app.status.video.common.utils.InterstitialAdHelper;

public class DefaultLoadCallback implements InterstitialAdHelper.Callback {
    public final RetryListener retryListener;

    public DefaultLoadCallback(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

@Override
    public void onComplete() {
        this.retryListener.languageActivity.updateList(VMateSplashActivity.statusListSecond, false);
        retryListener.languageActivity.mainLayout.setVisibility(View.VISIBLE);
        retryListener.languageActivity.noInternetLayout.setVisibility(View.GONE);
    }
}
