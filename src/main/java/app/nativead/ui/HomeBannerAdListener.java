/*
 * Fills the banner slot of HomeActivitynew_Josh when its second native ad finishes loading, using
 * the activity's secondNativeAd, secondNativeAdLayout and bannerContainer fields.
 * HomeVideoAdListener works on the separate nativeAd field of the same activity. A load is drawn
 * only if the delivered ad is the object currently in secondNativeAd, so the activity must assign
 * that field before loading. Drawing unregisters old views, inflates the banner into
 * native_ad_containerbanner, swaps in an ad-options control, sets the title, social context and
 * button, then registers the clickable views. Errors, clicks, impressions and media downloads are
 * ignored.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class HomeBannerAdListener implements NativeAdListener {
    public final HomeActivitynew_Josh activity;

    public HomeBannerAdListener(HomeActivitynew_Josh activity) {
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
        // A stale callback, for an ad that secondNativeAd no longer points to, stops here. A null
        // field also stops here, before any dereference.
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
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.secondNativeAdLayout, false);
        // The inflate uses attachToRoot false, so only layout params come from the parent. This
        // call attaches the view, adding one more child per accepted load.
        activity.secondNativeAdLayout.addView(activity.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is tied to the outer secondNativeAdLayout, not to the inflated
        // bannerContainer.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd, activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(activity.secondNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.secondNativeAd.getAdSocialContext());
        // When the ad has no call to action, INVISIBLE hides the button but keeps its width in the
        // row.
        nativeAdCallToAction.setVisibility(activity.secondNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.secondNativeAd.getAdCallToAction());
        // Create a list of clickable views
        ArrayList<View> clickableViews = AdTextUtils.collectAdViews(activity.secondNativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.secondNativeAd.registerViewForInteraction(
                activity.bannerContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
