/*
 * Fills the banner slot of MainActivity when its first native ad loads, through the activity's
 * nativeAd, nativeAdLayout and bannerContainer fields. MainVideoAdListener uses the secondNativeAd
 * field of the same activity. Only the ad object currently stored in nativeAd is drawn, so the
 * activity must set that field before loading starts. Drawing unregisters earlier views, inflates
 * native_banner_ad_unitmitron into native_ad_containerbanner, replaces the ad-options control,
 * sets the text and button, and registers the views AdTextUtils collects. The other callbacks are
 * empty.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class MainBannerAdListener implements NativeAdListener {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Rejects a callback whose ad is not the one nativeAd now holds, such as one from a slower
        // earlier request. A null field is rejected too.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Only the currently requested ad is shown
            return;
        }
        // Unregister any views registered earlier for this ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
        // The inflate above passes the parent only for layout params, so this call adds the
        // banner. A second accepted load adds a second child.
        activity.nativeAdLayout.addView(activity.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Adding at index 0 into a just-cleared container leaves a single options view.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        // Create a list of clickable views
        ArrayList<View> clickableViews = AdTextUtils.collectAdViews(activity.nativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.nativeAd.registerViewForInteraction(
                activity.bannerContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
