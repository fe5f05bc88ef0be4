package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.util.AdTextUtils;
import app.nativead.ui.MainPageBannerAdListener;
import app.nativead.ui.MainPageNativeAdListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen with two entry buttons; each shows an interstitial first and opens its target screen
 * only after the interstitial's static flags say it is over or was never shown.
 */
public class MainPageActivityjOSH extends AppCompatActivity {


    public NativeAd nativeAd,secondNativeAd;

    public NativeAdLayout nativeAdLayout,secondNativeAdLayout;

    public LinearLayout adLayout,bannerLayout;

    /**
     * Static so the dialog outlives this instance; the polling timer dismisses it when it opens
     * the target screen.
     */
    public static Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page_josh);

        // Both native ads are built from the same placement id string and differ only in the
        // listener that receives their callbacks.
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        MainPageNativeAdListener nativeAdListener = new MainPageNativeAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        MainPageBannerAdListener bannerAdListener = new MainPageBannerAdListener(this);
        secondNativeAd.loadAd(secondNativeAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());

    }

    /**
     * Click handler from the layout: shows a blocking dialog, requests the interstitial, then
     * polls its flags until it can open MainActivity.
     */
    public void Guide(View view) {
        // A tap while the ad shown for an earlier tap is still up does nothing more.
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;
        progressDialog = new Dialog(MainPageActivityjOSH.this, R.style.UserDialog);
        // The dialog shows only its own layout.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.ad_load_dialog);
        progressDialog.show();
/*----Code To Show Ad---------*/

        FB_IntertitialjOSH.showInterstitial(MainPageActivityjOSH.this);
    /*--------UI Handling*/
        final Timer timer = new Timer();
        // Polls every 3 ms from the start on the Timer's own thread, not the UI thread. The first
        // tick leaves at once when showInterstitial found no loaded ad to show.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The flags are shared static state, so both flags are reset before leaving;
                // otherwise a stale adDismissed would skip the wait on the next click.
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) { // when the ad is dismissed this handles it
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        // Cancel before starting the activity so no later tick can open the target
                        // a second time.
                        timer.cancel();
                        progressDialog.dismiss();
                        startActivity(new Intent(MainPageActivityjOSH.this,MainActivity.class));
                    } else {
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                    }
                } else {
                    // ad is not showing, so reset both flags and go on
                    FB_IntertitialjOSH.adDismissed = false;
                    FB_IntertitialjOSH.adShowing = false;
                    timer.cancel();
                    progressDialog.dismiss();
                    startActivity(new Intent(MainPageActivityjOSH.this,MainActivity.class));

                }
            }
        }, 0,3);

    }

    public void Share(View view) {
        startActivity(new Intent(MainPageActivityjOSH.this,VMateVideoStatusPolicyAct.class));
    }



    /**
     * Same flow as Guide, but the target is MainMainActivityoneJosh.
     */
    public void hotstarguide(View view) {
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;
        progressDialog = new Dialog(MainPageActivityjOSH.this, R.style.UserDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.ad_load_dialog);
        progressDialog.show();
/*----Code To Show Ad---------*/

        FB_IntertitialjOSH.showInterstitial(MainPageActivityjOSH.this);
    /*--------UI Handling*/
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) { // when the ad is dismissed this handles it
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        timer.cancel();
                        progressDialog.dismiss();
                        startActivity(new Intent(MainPageActivityjOSH.this,MainMainActivityoneJosh.class));
                    } else {
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                    }
                } else {
                    // ad is not showing, so reset both flags and go on
                    FB_IntertitialjOSH.adDismissed = false;
                    FB_IntertitialjOSH.adShowing = false;
                    timer.cancel();
                    progressDialog.dismiss();
                    startActivity(new Intent(MainPageActivityjOSH.this,MainMainActivityoneJosh.class));

                }
            }
        }, 0,3);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** The native ads hold this screen, so they are released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        secondNativeAd.destroy();
        super.onDestroy();
    }
}
