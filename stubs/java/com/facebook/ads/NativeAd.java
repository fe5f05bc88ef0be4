/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad for one placement. */
public class NativeAd extends NativeAdBase {

    /** The stand-in has no network, so the context and placement id are not used. */
    public NativeAd(Context context, String placementId) {
    }

    /** Nothing to register: the stand-in tracks no clicks or impressions. */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    /** Nothing to register: the stand-in tracks no clicks or impressions. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }
}
