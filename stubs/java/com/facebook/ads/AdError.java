/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

/** Why a load failed. */
public class AdError {

    static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
