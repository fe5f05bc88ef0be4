/*
 * Shows the vmateactivity_startmitron layout and loads two Audience Network native ads. Both ads
 * use the R.string.Fb_Native placement, and each has its own listener that is given this activity.
 * Both ads are destroyed in onDestroy before the activity is torn down.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.nativead.ui.StatusStartBannerAdListener;
import app.nativead.ui.StatusStartNativeAdListener;

public class VMateStatus_StartActivity extends AppCompatActivity {

    /**
     * The first ad reports to a StatusStartNativeAdListener, and the second to a
     * StatusStartBannerAdListener.
     */
    public NativeAd firstNativeAd;

    public NativeAd secondNativeAd;
    public NativeAdLayout firstNativeAdLayout;

    public NativeAdLayout secondNativeAdLayout;
    public LinearLayout firstAdContainer;
    public LinearLayout secondAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmateactivity_startmitron);

        // Both ads are created in onCreate, so onDestroy can call destroy on them without a null
        // check.
        firstNativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        StatusStartNativeAdListener nativeAdListener = new StatusStartNativeAdListener(this);

        // Request an ad
        firstNativeAd.loadAd(
                firstNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        // Initiate a request to load an ad.
        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        StatusStartBannerAdListener nativeBannerAdListener = new StatusStartBannerAdListener(this);

        secondNativeAd.loadAd(secondNativeAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());
    }

    /** The native ads hold this screen, so they are released with it. */
    @Override
    public void onDestroy() {
        firstNativeAd.destroy();
        secondNativeAd.destroy();
        super.onDestroy();
    }
}
