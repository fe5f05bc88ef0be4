package app.status.video.common.utils;

import android.app.Activity;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.listeners.proxy.CompletionCallback;

/**
 * Loads one interstitial, shows it if it loads, and calls the callback once the ad is dismissed
 * or has failed to load.
 */
public class InterstitialAdHelper {

    /** Called on the main thread once the ad is over. */
    public interface Callback extends CompletionCallback {
    }

    private final Activity activity;
    /**
     * Called without a null check, so it must not be null.
     */
    private final Callback callback;

    public InterstitialAdHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Sets neither flag. */
    public void showOnLoad() {
        show(false, false);
    }

    /** Sets adsEnabled once the ad is over, so later category taps go straight on. */
    public void showForCategory() {
        show(true, false);
    }

    /** Sets isPlayingAd once the ad is over, so later language taps go straight on. */
    public void showForLanguage() {
        show(false, true);
    }

    private void show(final boolean forCategory, final boolean forLanguage) {
        // Each call creates and loads a new interstitial. The placement ID comes from the
        // fb_inertial_1 string resource.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_inertial_1));
        // The SDK calls the listener on the main thread.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adOver();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load also ends the ad, so the callback runs even when no ad was shown.
                adOver();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads, so the ad appears over whatever screen is in front.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            // The flags are set before the callback, so code that runs in onComplete already sees
            // them.
            private void adOver() {
                if (forCategory)
                    videoAppControllerJosh.adsEnabled = true;
                if (forLanguage)
                    videoAppControllerJosh.isPlayingAd = true;
                callback.onComplete();
            }
        }).build());
    }
}
