package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.util.AdTextUtils;

/**
 * Listens for the FB native ad load and registers the view for interaction.
 */
public class NewLanguageNativeAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final NewLanguageJosh activity;

    public NewLanguageNativeAdListener(NewLanguageJosh activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // Ad failed to load
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        NativeAd topNativeAd = activity.topNativeAd;
        // Only the ad still held as the top ad is bound; a callback for a missing or replaced ad
        // returns before touching any view.
        if (topNativeAd == null || topNativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        topNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.topNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // The top container is re-found on each load and the view is added without clearing it, so
        // repeated loads stack copies.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerLayout = (LinearLayout) inflater.inflate(
                R.layout.androidvideonativeads, activity.topNativeAdLayout, false);
        activity.topNativeAdLayout.addView(activity.bannerLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The shared choices container is emptied before adding, so only this ad's options view is
        // left in it.
        AdOptionsView adOptionsView = new AdOptionsView(activity, topNativeAd, activity.topNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.bannerLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bannerLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bannerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // The returned flag sets the button to VISIBLE or INVISIBLE; the button is added to the
        // clickable list either way.
        boolean showActionBtn = AdTextUtils.bindAdText(topNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        ArrayList<View> clickableViews =
                AdTextUtils.setupAdButtons(nativeAdCallToAction, showActionBtn ? View.VISIBLE : View.INVISIBLE,
                        topNativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Required to register a NativeAd for user interaction
        topNativeAd.registerViewForInteraction(
                activity.bannerLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        // Native ad impression
    }
}
