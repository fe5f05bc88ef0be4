/*
 * Stand-in for Google Play services ads, written for this app; not the real library. Nothing loads
 * or fills.
 */
package com.google.android.gms.ads;

/** Callbacks of an AdView; the stand-in never calls them, since nothing loads. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
