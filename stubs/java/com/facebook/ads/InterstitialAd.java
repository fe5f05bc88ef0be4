/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad for one placement. */
public class InterstitialAd implements Ad {

    private boolean adLoaded;
    private InterstitialAdListener adListener;

    /** The stand-in has no network, so the context and placement id are not used. */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** Reports onAdLoaded if a test is serving an ad, otherwise onError with no fill. */
    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.adListener;
        final boolean fills = AudienceNetworkAds.testAd != null;
        AudienceNetworkAds.post(() -> {
            adLoaded = fills;
            if (adListener == null) {
                return;
            }
            if (fills) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Shows a loaded ad: reports it displayed, then dismissed; the ad is used up. */
    public void show() {
        if (!adLoaded) {
            return;
        }
        adLoaded = false;
        // No screen opens here; the SDK reports dismissed only when the user closes its
        // full-screen ad.
        AudienceNetworkAds.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
                adListener.onInterstitialDismissed(this);
            }
        });
    }

    /** Builds the config loadAd(config) takes. */
    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    /** What loadAd(config) loads with. */
    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener adListener;

        InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
