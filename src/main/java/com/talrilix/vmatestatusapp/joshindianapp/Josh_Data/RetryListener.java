/*
 * Handles taps on the retry text under the offline message and reloads the grid with the
 * collection captured when showCategory last ran. Offline, a tap does nothing. Otherwise two
 * static flags in videoAppControllerJosh choose between two interstitials and a direct reload.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import app.status.video.common.utils.InterstitialAdHelper;
import app.core.helper.UserPrefs;

import java.util.Collection;

public class RetryListener implements View.OnClickListener {
    public final NewLanguageJosh languageActivity;
    public final Collection collection;

    public RetryListener(NewLanguageJosh languageActivity, Collection collection) {
        this.languageActivity = languageActivity;
        this.collection = collection;
    }
@Override
    public void onClick(View v) {
        if (!UserPrefs.isNetworkConnected(languageActivity.getApplicationContext())) {
            return;
        } else if (!videoAppControllerJosh.isInForeground) {
            try {
                new InterstitialAdHelper(languageActivity.activity, new DefaultLoadCallback(this)).showOnLoad();
            } catch (Exception e) {
            }
        } else if (!videoAppControllerJosh.adsEnabled) {
            new InterstitialAdHelper(languageActivity.activity, new CollectionLoadCallback(this)).showForCategory();
        } else {
            languageActivity.mainLayout.setVisibility(View.VISIBLE);
            languageActivity.noInternetLayout.setVisibility(View.GONE);
            languageActivity.updateList(this.collection, false);
        }
    }
}
