/*
 * Builds a full native ad inside a dialog and logs each ad callback under the tag "TAG". Unlike
 * the other listeners, it ignores the callback's ad argument and reads the activity's nativeAd
 * field, which HomeVideoAdListener also reads. There is no identity check, so that field must
 * already hold the ad being loaded. onAdLoaded hides the container given to the constructor, then
 * fills the dialog's native_ad_container with the vmate_videonativeads layout and registers its
 * views.
 */
package app.nativead.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.AdTextUtils;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class HomeDialogAdListener implements NativeAdListener {
    public final HomeActivitynew_Josh activity;
    public final LinearLayout container;
    public final Dialog dialog;


    public HomeDialogAdListener(HomeActivitynew_Josh activity, LinearLayout container, Dialog dialog) {
        this.activity=activity;
        this.container=container;
        this.dialog=dialog;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure only this log runs; the passed container keeps its visibility and the dialog
        // is left as it was.
        Log.e("TAG", AdTextUtils.newBuilderWith("Native ad failed to load: ")
                .append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.setVisibility(View.GONE);
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // Looked up through the dialog, so the dialog's content must be set before this callback.
        // The result is kept in the activity's adContainer field.
        activity.adContainer = dialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        View adView = inflater.inflate(R.layout.vmate_videonativeads, activity.adContainer, false);
        // Nothing is removed first, so a repeated load adds another ad view after the existing
        // one.
        activity.adContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The choices container is found inside the freshly inflated adView, so it starts empty
        // and needs no removeAllViews.
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = AdTextUtils.collectAdViews(activity.nativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // In this four-argument form, the media view receives the main creative and the icon view
        // the ad icon, alongside the clickable list.
        activity.nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
