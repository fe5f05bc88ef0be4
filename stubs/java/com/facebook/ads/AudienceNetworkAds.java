/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK entry point, and the test hook that switches the stand-in network to serve an ad. */
public class AudienceNetworkAds {

    /** The ad later loads fill with; null while the network has no ads. */
    static TestAd testAd;

    /** Nothing to set up: the stand-in has no network. */
    public static void initialize(Context context) {
    }

    /**
     * Test hook: from now on every load (native and interstitial) reports onAdLoaded, and loaded
     * native ads return these texts; hasCallToAction is true when callToAction is not empty.
     */
    public static void serveTestAd(String advertiserName, String bodyText, String socialContext,
                                   String callToAction, String sponsoredTranslation) {
        testAd = new TestAd(advertiserName, bodyText, socialContext, callToAction, sponsoredTranslation);
    }

    /** Test hook: from now on every load reports no fill again. */
    public static void stopServing() {
        testAd = null;
    }

    /** Delivers an ad callback on the main thread, as the SDK does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The texts a served test ad carries. */
    static final class TestAd {
        final String advertiserName;
        final String bodyText;
        final String socialContext;
        final String callToAction;
        final String sponsoredTranslation;

        TestAd(String advertiserName, String bodyText, String socialContext, String callToAction,
               String sponsoredTranslation) {
            this.advertiserName = advertiserName;
            this.bodyText = bodyText;
            this.socialContext = socialContext;
            this.callToAction = callToAction;
            this.sponsoredTranslation = sponsoredTranslation;
        }
    }
}
