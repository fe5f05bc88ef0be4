/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 * It is a network with no ads: every load reports no fill, unless a test calls
 * AudienceNetworkAds.serveTestAd.
 */
package com.facebook.ads;

/** A native ad: loads, then hands out its texts. */
public abstract class NativeAdBase implements Ad {

    private NativeAdListener adListener;
    /** The served ad's texts; null until a load fills. */
    private AudienceNetworkAds.TestAd content;

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        this.adListener = config.adListener;
        loadAd();
    }

    /** Reports onAdLoaded if a test is serving an ad, otherwise onError with no fill. */
    public void loadAd() {
        final AudienceNetworkAds.TestAd served = AudienceNetworkAds.testAd;
        AudienceNetworkAds.post(() -> {
            if (served != null) {
                content = served;
            }
            if (adListener == null) {
                return;
            }
            if (served != null) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** Nothing to detach: the stand-in tracks no views. */
    public void unregisterView() {
    }

    /** Nothing to release: the stand-in holds no resources. */
    public void destroy() {
    }

    public String getAdvertiserName() {
        return content == null ? null : content.advertiserName;
    }

    public String getAdBodyText() {
        return content == null ? null : content.bodyText;
    }

    public String getAdSocialContext() {
        return content == null ? null : content.socialContext;
    }

    public String getAdCallToAction() {
        return content == null ? null : content.callToAction;
    }

    public String getSponsoredTranslation() {
        return content == null ? null : content.sponsoredTranslation;
    }

    public boolean hasCallToAction() {
        return content != null && content.callToAction != null && !content.callToAction.isEmpty();
    }

    /** Builds the config loadAd(config) takes. */
    public class NativeAdLoadConfigBuilder {
        private NativeAdListener adListener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(adListener);
        }
    }

    /** What loadAd(config) loads with. */
    public static class NativeLoadAdConfig {
        final NativeAdListener adListener;

        NativeLoadAdConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
