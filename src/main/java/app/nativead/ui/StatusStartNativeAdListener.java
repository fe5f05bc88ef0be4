/*
 * Fills the start screen's first native ad slot once the ad network reports a load. onAdLoaded
 * checks that the loaded ad is the one the activity currently holds, detaches that ad from earlier
 * views, and inflates the video native layout into the container. It then puts a fresh
 * AdOptionsView in the choices container, binds the ad's text through AdTextUtils and registers
 * the layout for clicks. It writes firstNativeAdLayout and firstAdContainer back onto the
 * activity, so the activity keeps the views the ad is bound to. The other callbacks do nothing.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateStatus_StartActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.util.AdTextUtils;

/**
 * Listens for FB native ad load and registers the view for interaction.
 */
public class StatusStartNativeAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final VMateStatus_StartActivity activity;

    public StatusStartNativeAdListener(VMateStatus_StartActivity activity) {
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
        // The field is read when the callback fires, so an ad that the activity has since replaced
        // fails the identity check below.
        NativeAd firstNativeAd = activity.firstNativeAd;
        if (firstNativeAd == null || firstNativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        firstNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.firstNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.firstAdContainer = (LinearLayout) inflater.inflate(
                R.layout.androidvideonativeads, activity.firstNativeAdLayout, false);
        // Inflating against the container with attach set to false gives the layout the
        // container's layout params; this call is what attaches it.
        activity.firstNativeAdLayout.addView(activity.firstAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, firstNativeAd,
                activity.firstNativeAdLayout);
        // Clearing first leaves the new AdOptionsView as the container's only child, even when
        // loads repeat.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.firstAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.firstAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.firstAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.firstAdContainer
                .findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.firstAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.firstAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.firstAdContainer.findViewById(R.id.native_ad_call_to_action);

        // The returned flag picks the button's visibility; INVISIBLE, unlike GONE, keeps the
        // button's space in the layout.
        boolean showActionBtn = AdTextUtils.bindAdText(firstNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        ArrayList<View> clickableViews =
                AdTextUtils.setupAdButtons(nativeAdCallToAction, showActionBtn ? View.VISIBLE : View.INVISIBLE,
                        firstNativeAd, sponsoredLabel, nativeAdTitle);
        // The call-to-action button is added after setupAdButtons returns, so it is clickable
        // whatever that list already holds.
        clickableViews.add(nativeAdCallToAction);

        // Register the clickable views to listen for clicks.
        firstNativeAd.registerViewForInteraction(
                activity.firstAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
    }

    /**
     * Nothing here reacts to clicks or impressions; both callbacks are empty.
     */
    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        // Native ad impression
    }
}
