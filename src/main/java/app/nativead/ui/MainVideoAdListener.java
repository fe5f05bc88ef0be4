/*
 * Renders MainActivity's second native ad, with media, into native_ad_container once it loads,
 * through the secondNativeAd, secondNativeAdLayout and adContainer fields. MainBannerAdListener
 * works on nativeAd of the same activity. Drawing happens only for the ad object currently held in
 * secondNativeAd. AdTextUtils binds the text and sets up the buttons: bindAdText's boolean chooses
 * the button visibility, setupAdButtons returns the click list, and the button is appended before
 * the four-argument registration. The remaining callbacks are empty.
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

public class MainVideoAdListener implements NativeAdListener {
    public final MainActivity activity;

    public MainVideoAdListener(MainActivity activity) {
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
        // The identity comparison drops results for an ad the activity has since replaced. The
        // null check returns before unregisterView could be called on a null field.
        if (activity.secondNativeAd == null || activity.secondNativeAd != ad) {
            // Only the currently requested ad is shown
            return;
        }
        // Unregister any views registered earlier for this ad
        activity.secondNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.secondNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.androidvideonativeads, activity.secondNativeAdLayout, false);
        // The inflate only borrows the parent's layout params, so this call attaches the view.
        // Each repeated accepted load adds another child.
        activity.secondNativeAdLayout.addView(activity.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd, activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Clearing before adding at index 0 leaves exactly one options view.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);
        // The result decides whether the call-to-action button is visible
        boolean adBound = AdTextUtils.bindAdText(activity.secondNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);
        // For example, a false result gives INVISIBLE, so the button stays in the layout but
        // hidden. The value is passed to setupAdButtons instead of being applied here.
        int visibility = adBound ? View.VISIBLE : View.INVISIBLE;
        ArrayList<View> clickableViews = AdTextUtils.setupAdButtons(nativeAdCallToAction, visibility, activity.secondNativeAd, sponsoredLabel, nativeAdTitle);
        // Added after setupAdButtons returns, so the button is in the registered list whatever
        // setupAdButtons returned.
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and Call to Action and add ad icon.
        activity.secondNativeAd.registerViewForInteraction(
                activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
