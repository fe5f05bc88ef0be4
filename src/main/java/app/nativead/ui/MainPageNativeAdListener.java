package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.MainPageActivityjOSH;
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
public class MainPageNativeAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final MainPageActivityjOSH activity;

    public MainPageNativeAdListener(MainPageActivityjOSH activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Callbacks can arrive for an ad the activity has since replaced; the identity check binds
        // only the ad currently held in the field, so a late load never draws into the layout.
        if (nativeAd == null || nativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // The container is looked up on every load and the new view is appended without clearing
        // it, so a second load for the same ad adds a second copy.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerLayout = (LinearLayout) inflater.inflate(
                R.layout.androidvideonativeads, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.bannerLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is tied to the same layout that holds the ad view; the shared choices
        // container is emptied first so only one options view shows.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.bannerLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bannerLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bannerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // The boolean returned here decides whether the call-to-action button is visible or kept
        // INVISIBLE, which still reserves its space.
        boolean showActionBtn = AdTextUtils.bindAdText(nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        ArrayList<View> clickableViews =
                AdTextUtils.setupAdButtons(nativeAdCallToAction, showActionBtn ? View.VISIBLE : View.INVISIBLE,
                        nativeAd, sponsoredLabel, nativeAdTitle);
        // The button is appended after the helper returns, so it is clickable even when hidden by
        // the flag above.
        clickableViews.add(nativeAdCallToAction);

        // Required to register a NativeAd for user interaction
        nativeAd.registerViewForInteraction(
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
