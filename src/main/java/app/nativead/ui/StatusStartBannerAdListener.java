package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateStatus_StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.util.AdTextUtils;

/**
 * Updates the UI when FB banner ad is loaded and registers view for interaction.
 */
public class StatusStartBannerAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final VMateStatus_StartActivity activity;

    public StatusStartBannerAdListener(VMateStatus_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdBase secondNativeAd = activity.secondNativeAd;
        // A callback for an ad that is missing or no longer the current second ad returns without
        // changing the UI.
        if (secondNativeAd == null || secondNativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        secondNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = activity.secondNativeAdLayout =
                activity.findViewById(R.id.native_ad_containerbanner);
        // The inflated banner is stored as the activity's second container, which the view lookups
        // below read back.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = activity.secondAdContainer =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron,
                        nativeAdLayout, false);
        // The layout is not cleared first, so every accepted load adds one more banner view.
        activity.secondNativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view reads the ad from the activity field checked above; clearing the shared
        // choices container leaves one options view at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd,
                activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.secondAdContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.secondAdContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.secondAdContainer
                .findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.secondAdContainer
                .findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.secondAdContainer
                .findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.secondNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.secondNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the banner's size does not depend on whether the
        // ad has a call to action.
        nativeAdCallToAction.setVisibility(activity.secondNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.secondNativeAd.getAdCallToAction());

        // Add adView and the button(s) to a list of views that can be clicked to trigger the OpenLink call-to-action
        ArrayList<View> clickableViews =
                AdTextUtils.collectAdViews(activity.secondNativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the clickable views to listen for clicks.
        activity.secondNativeAd.registerViewForInteraction(
                activity.secondAdContainer,
                nativeAdIcon,
                clickableViews
        );

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
