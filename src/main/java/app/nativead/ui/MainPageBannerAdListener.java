/*
 * Fills the banner slot of MainPageActivityjOSH when the ad held in its secondNativeAd field
 * loads, and stores the views in secondNativeAdLayout and adLayout. The activity must assign
 * secondNativeAd before loading, because onAdLoaded draws only for that exact object. The steps
 * run in a fixed order: unregister earlier views, inflate the banner into
 * native_ad_containerbanner, reset the ad-options container, set the title, social context and
 * button, then register the collected views with the icon. Errors, clicks, impressions and media
 * downloads are ignored.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.MainPageActivityjOSH;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class MainPageBannerAdListener implements NativeAdListener {
    public final MainPageActivityjOSH activity;

    public MainPageBannerAdListener(MainPageActivityjOSH activity) {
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
        // Identity test: a callback for an ad replaced by a newer request, or one arriving while
        // the field is null, returns without touching the layout.
        if (activity.secondNativeAd == null || activity.secondNativeAd != ad) {
            // Only the currently requested ad is shown
            return;
        }
        // Unregister any views registered earlier for this ad
        activity.secondNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.secondNativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.secondNativeAdLayout, false);
        // The inflate uses attachToRoot false, so this call is what attaches adLayout. Each
        // accepted load adds another child.
        activity.secondNativeAdLayout.addView(activity.adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // Built against the outer secondNativeAdLayout. The choices container is cleared first, so
        // only this one view remains.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd, activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adLayout.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(activity.secondNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.secondNativeAd.getAdSocialContext());
        // When there is no call to action, INVISIBLE hides the button but keeps its space.
        nativeAdCallToAction.setVisibility(activity.secondNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.secondNativeAd.getAdCallToAction());
        // Create a list of clickable views
        ArrayList<View> clickableViews = AdTextUtils.collectAdViews(activity.secondNativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.secondNativeAd.registerViewForInteraction(
                activity.adLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
