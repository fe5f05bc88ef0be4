/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

/** SDK settings. */
public class AdSettings {

    /** Nothing to do: the stand-in serves no real ads, test device or not. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
