/*
 * Keeps one interstitial ad and its listener in static fields that every calling screen shares.
 * showInterstitial builds a fresh listener, then either shows the loaded ad and sets adShowing or
 * starts a load. When a shown ad is dismissed, the listener sets adDismissed and loads the next
 * ad. Callers poll adShowing and adDismissed to learn when to move on.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.content.Context;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FB_IntertitialjOSH extends Activity {

    public static InterstitialAd interstitialAd;
    public static InterstitialAdListener adListener;
    /**
     * volatile because the calling screens read these flags from Timer threads, so each write must
     * be visible there.
     */
    public static volatile boolean adDismissed,adShowing;

    // adListener is set by showInterstitial before it starts a load
    public static void loadAd(Context context) {
    // Each call replaces the stored ad with a new one, so the next isAdLoaded check looks at the
    // latest load.
    interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_inertial_1));
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
     }

    public static void showInterstitial(final Activity activity) {

        // Reset before the check, so when no ad is ready the flag stays false and callers treat
        // the call as finished.
        adShowing = false;
        // The listener is created before any load, so every ad loaded through loadAd reports its
        // dismissal: the callback sets adDismissed and starts loading the next ad.
        adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                  adDismissed = true;
                  loadAd(activity);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            adShowing = true;
            adDismissed = false;


        }
        else {

            loadAd(activity);

        }


    }

}
