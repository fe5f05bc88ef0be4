/*
 * Reacts to a native ad load by inflating the banner layout into the main activity's ad container.
 * It fills in the text and call-to-action, then registers the title and button as the clickable
 * areas. State lives on the activity: nativeAd must be set before the ad loads so this callback
 * can match it, and nativeAdLayout and adContainer are reassigned on every accepted load. The
 * error, click, impression and media callbacks do nothing.
 */
package app.content.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilix.vmatestatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.util.AdTextUtils;

import java.util.ArrayList;

/**
 * Binds a loaded native banner ad into the main activity's layout.
 */
public class NativeBannerAdListener implements NativeAdListener {
    public final MainMainActivityoneJosh activity;

    public NativeBannerAdListener(MainMainActivityoneJosh activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity currently holds, including
        // when it holds none.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_josh, activity.nativeAdLayout, false);
        // The layout is inflated without attaching and then added explicitly, so each accepted
        // load adds one more child to nativeAdLayout.
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Clearing first leaves exactly one AdOptionsView, at index 0, in the choices container
        // even after repeated loads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // A missing call-to-action makes the button INVISIBLE rather than GONE, so it keeps its
        // space. setupAdButtons also sets the button text and sponsored label, and returns a list
        // that holds only the title.
        ArrayList clickableViews = AdTextUtils.setupAdButtons(nativeAdCallToAction, activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);

        // The title and the call-to-action are the clickable areas.
        clickableViews.add(nativeAdCallToAction);
        // After the button is added the list is [title, button]; the icon view is passed
        // separately as the ad icon.
        activity.nativeAd.registerViewForInteraction(
                activity.adContainer,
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
