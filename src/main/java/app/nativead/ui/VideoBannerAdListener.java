package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.util.AdTextUtils;

public class VideoBannerAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final VMateVideoActivity activity;

    public VideoBannerAdListener(VMateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdBase secondNativeAd = activity.secondNativeAd;
        // A callback for a missing or replaced ad returns, so a late load never draws the wrong
        // ad.
        if (secondNativeAd == null || secondNativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        secondNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity. secondNativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        // The layout is found again on each load and the banner is appended without clearing, so
        // repeats stack.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView =  activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron,  activity.secondNativeAdLayout, false);
        activity. secondNativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The shared choices container is cleared so only the newest options view remains at index
        // 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity. secondNativeAd, activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.secondNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.secondNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the banner the same size with or without a call to
        // action.
        nativeAdCallToAction.setVisibility( activity.secondNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText( activity.secondNativeAd.getAdCallToAction());

        // Add adView and the button(s) to a list of views that can be clicked to trigger the OpenLink call-to-action
        ArrayList<View> clickableViews =
                AdTextUtils.collectAdViews( activity.secondNativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the clickable views to listen for clicks.
        activity.secondNativeAd.registerViewForInteraction(
                activity.adContainer,
                nativeAdIcon,
                clickableViews
        );
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression
    }
}
