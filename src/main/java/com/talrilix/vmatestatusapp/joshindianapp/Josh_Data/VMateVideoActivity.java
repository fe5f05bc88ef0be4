/*
 * Menu screen whose three click handlers (INTR, Vigo_StartActivity, language) each show the
 * interstitial from FB_IntertitialjOSH, then open another screen once the ad is out of the way.
 * Each handler starts a Timer that polls the static adShowing and adDismissed flags. When the
 * flags allow it, the task resets both flags, cancels itself and starts the target activity. The
 * flags are shared by all three handlers, so an ad raised by one blocks the other two until it is
 * dismissed. onCreate also loads two native ads, which are destroyed in onDestroy.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.nativead.ui.VideoBannerAdListener;
import app.status.ui.VideoNativeAdListener;
import app.ads.util.AdTextUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VMateVideoActivity  extends AppCompatActivity {

    public NativeAd firstNativeAd;
    public NativeAd secondNativeAd;
    public NativeAdLayout firstNativeAdLayout;
    public NativeAdLayout secondNativeAdLayout;
    public LinearLayout adContainer;
    public LinearLayout mainLayout;


    /**
     * A tap while the ad shown for an earlier tap is still up does nothing: that tap's Timer opens
     * its screen once the ad is dismissed.
     */
    public void INTR(View view) {
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;
        FB_IntertitialjOSH.showInterstitial(VMateVideoActivity.this);
        // Each accepted tap makes its own Timer thread, and that thread ends when the task calls
        // cancel.
        final Timer t = new Timer();
        // The task starts at once and repeats every 3 milliseconds until one of the cancel paths
        // below is reached.
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // There are three cases. Showing and dismissed opens the screen. Showing and not
                // dismissed waits for the next run. Not showing opens the screen on this run, for
                // example when no ad came up.
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) {
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        // Both flags are cleared before the activity starts, so the guard at the
                        // top of the handlers lets the next tap through.
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        t.cancel();
                        startActivity(new Intent(VMateVideoActivity.this, MainActivity.class));
                        return;
                    }
                    AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                    return;
                }
                // With no ad showing, the flags are still reset, so stale values from an earlier
                // ad cannot block later taps.
                FB_IntertitialjOSH.adDismissed = false;
                FB_IntertitialjOSH.adShowing = false;
                t.cancel();
                startActivity(new Intent(VMateVideoActivity.this, MainActivity.class));
            }
        }, 0, 3);
    }


    /**
     * Follows the same guard and polling flow as INTR but opens VMatesssVideoActivity.
     */
    public void Vigo_StartActivity(View view) {
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;
        FB_IntertitialjOSH.showInterstitial(VMateVideoActivity.this);
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) {
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        t.cancel();
                        startActivity(new Intent(VMateVideoActivity.this, VMatesssVideoActivity.class));
                        return;
                    }
                    AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                    return;
                }
                FB_IntertitialjOSH.adDismissed = false;
                FB_IntertitialjOSH.adShowing = false;
                t.cancel();
                startActivity(new Intent(VMateVideoActivity.this, VMatesssVideoActivity.class));
            }
        }, 0, 3);
    }

    /**
     * Follows the same guard and polling flow as INTR but opens NewLanguageJosh.
     */
    public void language(View view) {
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;
        FB_IntertitialjOSH.showInterstitial(VMateVideoActivity.this);
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) {
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        t.cancel();
                        startActivity(new Intent(VMateVideoActivity.this, NewLanguageJosh.class));
                        return;
                    }
                    AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                    return;
                }
                FB_IntertitialjOSH.adDismissed = false;
                FB_IntertitialjOSH.adShowing = false;
                t.cancel();
                startActivity(new Intent(VMateVideoActivity.this, NewLanguageJosh.class));
            }
        }, 0, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmatevideoactivity_button);

        // Both native ads use the R.string.Fb_Native placement. The first reports to a
        // VideoNativeAdListener and the second to a VideoBannerAdListener.
        firstNativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        VideoNativeAdListener nativeAdListener = new VideoNativeAdListener(this);

        // Request an ad
        firstNativeAd.loadAd(
                firstNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        // Initiate a request to load an ad.
        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        VideoBannerAdListener nativeBannerAdListener = new VideoBannerAdListener(this);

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
