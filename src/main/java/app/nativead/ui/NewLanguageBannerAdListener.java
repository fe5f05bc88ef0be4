package app.nativead.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.NewLanguageJosh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.ads.util.AdTextUtils;

/**
 * Listens for the FB banner ad load and registers the view for interaction.
 */
public class NewLanguageBannerAdListener implements NativeAdListener {

    // Hold reference to Activity to allow refreshing or modifying the UI
    private final NewLanguageJosh activity;

    public NewLanguageBannerAdListener(NewLanguageJosh activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdBase bottomNativeAd = activity.bottomNativeAd;
        // A null or replaced ad is ignored, so a load from an older request cannot overwrite the
        // view built for the current one.
        if (bottomNativeAd == null || bottomNativeAd != ad) {
            // Ignore a missing or stale ad
            return;
        }
        // Unregister last ad
        bottomNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = activity.bottomNativeAdLayout =
                activity.findViewById(R.id.native_ad_containerbanner);
        // The inflated view is stored on the activity before it is added, because the lookups
        // below read it back through that field.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = activity.adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, nativeAdLayout, false);
        // Nothing is removed from the layout first, so each accepted load appends another banner
        // view.
        activity.bottomNativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view reads the ad and layout back from the activity fields set just above;
        // the choices container is cleared so repeats do not stack.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.bottomNativeAd, activity.bottomNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.bottomNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.bottomNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the banner keeps the same size
        // with or without a call to action.
        nativeAdCallToAction.setVisibility(activity.bottomNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.bottomNativeAd.getAdCallToAction());

        // Add adView and the button(s) to a list of views that can be clicked to trigger the OpenLink call-to-action
        ArrayList<View> clickableViews =
                AdTextUtils.collectAdViews(activity.bottomNativeAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Register the clickable views to listen for clicks.
        activity.bottomNativeAd.registerViewForInteraction(
                activity.adContainer,
                nativeAdIcon,
                clickableViews
        );
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression
    }
}
