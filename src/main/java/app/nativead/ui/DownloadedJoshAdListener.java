/*
 * Shows a native banner ad on a DownloadedJosh screen when the Facebook Audience Network reports
 * it loaded, and writes the inflated views back into the screen's nativeAdLayout and adContainer
 * fields. The screen must store the requested ad in its nativeAd field first, because onAdLoaded
 * draws only when the delivered ad is that same object. The order is: unregister old views,
 * inflate and attach the banner, refresh the ad-options control, fill the text, then register the
 * click targets. The other four callbacks are empty, so a failed load leaves the slot untouched.
 */
package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.DownloadedJosh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class DownloadedJoshAdListener implements NativeAdListener {
    public final DownloadedJosh downloadedJosh;

    public DownloadedJoshAdListener(DownloadedJosh downloadedJosh) {
        this.downloadedJosh=downloadedJosh;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity check, not equals. Once the screen replaces nativeAd with a newer request, a
        // late callback for the old ad returns here and draws nothing.
        if (downloadedJosh.nativeAd == null || downloadedJosh.nativeAd != ad) {
            // Only the currently requested ad is shown
            return;
        }
        // Unregister any views registered earlier for this ad
        downloadedJosh.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        downloadedJosh.nativeAdLayout = downloadedJosh.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(downloadedJosh);
        // Inflate the Ad view.
        downloadedJosh.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, downloadedJosh.nativeAdLayout, false);
        // The inflate passes the parent only to build layout params (attachToRoot false), so this
        // addView is what attaches the banner. Each accepted load appends one more child.
        downloadedJosh.nativeAdLayout.addView(downloadedJosh.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = downloadedJosh.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(downloadedJosh, downloadedJosh.nativeAd, downloadedJosh.nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView in the container, however many loads
        // arrive.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = downloadedJosh.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = downloadedJosh.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = downloadedJosh.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = downloadedJosh.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = downloadedJosh.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(downloadedJosh.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(downloadedJosh.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the banner does not reflow when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(downloadedJosh.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(downloadedJosh.nativeAd.getAdCallToAction());
        // Create a list of clickable views
        ArrayList<View> clickableViews = AdTextUtils.collectAdViews(downloadedJosh.nativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        downloadedJosh.nativeAd.registerViewForInteraction(
                downloadedJosh.adContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
