package app.status.video.common.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMatesssVideoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Lays out VMatesssVideoActivity's video ad from nativeAd into native_ad_container.
 */
public class NativeAdLoadListener implements NativeAdListener {
    /**
     * Reads and replaces the activity's nativeAd, nativeAdLayout and adContainer fields directly.
     */
    public final VMatesssVideoActivity activity;

    public NativeAdLoadListener(VMatesssVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Left empty, so a failed load leaves native_ad_container as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for any ad other than the current nativeAd is ignored.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Only the currently requested ad is shown
            return;
        }
        // Unregister any views registered earlier for this ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // Inflated with the activity as context, so the ad layout uses the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.androidvideonativeads, activity.nativeAdLayout, false);
        // Added without clearing, so each accepted load adds one content view.
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is given nativeAdLayout, the container found above, as its ad layout.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so only one options view remains after repeat loads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        // Every view looked up here must exist in androidvideonativeads, or the calls below will
        // throw.
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);
        // The result decides whether the call-to-action button is visible
        boolean adBound = AdTextUtils.bindAdText(activity.nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        // INVISIBLE rather than GONE keeps the button's space when bindAdText returns false.
        int visibility = adBound ? View.VISIBLE : View.INVISIBLE;
        ArrayList<View> clickableViews = AdTextUtils.setupAdButtons(nativeAdCallToAction, visibility, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // The call-to-action button is added after setupAdButtons, so it is always clickable, even
        // while invisible.
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.nativeAd.registerViewForInteraction(
                activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
