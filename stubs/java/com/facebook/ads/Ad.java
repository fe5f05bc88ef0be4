/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

/** An ad the listeners are told about. */
public interface Ad {
}
