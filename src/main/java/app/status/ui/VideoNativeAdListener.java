package app.status.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Lays out the video menu's first native ad from firstNativeAd into native_ad_container.
 */
public class VideoNativeAdListener implements NativeAdListener {
    /**
     * Reads and replaces the activity's firstNativeAd, firstNativeAdLayout and mainLayout fields
     * directly.
     */
    public final VMateVideoActivity activity;

    public VideoNativeAdListener(VMateVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Left empty, so a failed load leaves the container unchanged.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for any ad other than the current firstNativeAd is ignored.
        if (activity.firstNativeAd == null || activity.firstNativeAd != ad) {
            return;
        }
        // Unregister any views registered earlier for this ad
        activity.firstNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.firstNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // Inflated with the activity as context, so the ad layout uses the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.mainLayout = (LinearLayout) inflater.inflate(R.layout.androidvideonativeads, activity.firstNativeAdLayout, false);
        // The container is not cleared first, so each accepted load adds one more content view.
        activity.firstNativeAdLayout.addView(activity.mainLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.firstNativeAd, activity.firstNativeAdLayout);
        // Cleared first, so repeated loads leave just one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.mainLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.mainLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.mainLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.mainLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.mainLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.mainLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.mainLayout.findViewById(R.id.native_ad_call_to_action);
        // The result decides whether the call-to-action button is visible
        boolean adBound = AdTextUtils.bindAdText(activity.firstNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        // INVISIBLE keeps the button's space in the layout when bindAdText returns false.
        int visibility = adBound ? View.VISIBLE : View.INVISIBLE;
        ArrayList<View> clickableViews = AdTextUtils.setupAdButtons(nativeAdCallToAction, visibility, activity.firstNativeAd, sponsoredLabel, nativeAdTitle);
        // Added after setupAdButtons, so the button is clickable even while invisible.
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.firstNativeAd.registerViewForInteraction(
                activity.mainLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
