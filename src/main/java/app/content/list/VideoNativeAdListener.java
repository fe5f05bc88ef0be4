/*
 * Handles a native ad load for the content reader. It inflates the video ad layout into
 * native_ad_container and fills in the title, body, social context, sponsored label and
 * call-to-action. It then registers the layout with its media and icon views. It reads the
 * activity's nativeAd and rewrites nativeAdLayout and bannerContainer, so the activity must assign
 * nativeAd before the ad loads. Only onAdLoaded does any work.
 */
package app.content.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;
import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.util.AdTextUtils;

import java.util.ArrayList;

/**
 * Binds a loaded native ad into the content reader's layout.
 */
public class VideoNativeAdListener implements NativeAdListener {
    public final VMateContentReadernew activity;

    public VideoNativeAdListener(VMateContentReadernew activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Acts only when the loaded ad is the very instance the reader holds in nativeAd, which
        // must not be null.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.vmate_videonativeads, activity.nativeAdLayout, false);
        // The layout is inflated without attaching, so it gets the parent's layout params, and is
        // then added once for each accepted load.
        activity.nativeAdLayout.addView(activity.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Clearing before inserting at index 0 keeps a single options view across reloads.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bannerContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bannerContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // bindAdText runs first because it is an argument. It fills the title, body and social
        // context and returns hasCallToAction, which picks VISIBLE or INVISIBLE. For example, an
        // ad with no call-to-action leaves a hidden button that still takes up space.
        ArrayList clickableViews = AdTextUtils.setupAdButtons(nativeAdCallToAction, AdTextUtils.bindAdText(activity.nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);

        // The clickable list becomes [title, button]; the media and body views are not clickable
        // through it.
        clickableViews.add(nativeAdCallToAction);

        // This overload also takes the MediaView, which is where the ad's media is rendered.
        activity.nativeAd.registerViewForInteraction(
                activity.bannerContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
