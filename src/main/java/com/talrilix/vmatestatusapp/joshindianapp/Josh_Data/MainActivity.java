/*
 * Menu screen with eight buttons, each of which records its position in the static selectedIndex
 * and then opens TipsActivity after the shared interstitial. onCreate starts two native ad loads,
 * one reported to a MainBannerAdListener and one to a MainVideoAdListener, and onDestroy releases
 * both. openTipsAfterAd shows the interstitial from FB_IntertitialjOSH and polls its flags on a
 * Timer until the ad is dismissed or it turns out none was shown.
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

import app.ads.util.AdTextUtils;
import app.nativead.ui.MainBannerAdListener;
import app.nativead.ui.MainVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Static, so it outlives this activity and keeps the last value set. btn1 through btn8 set it
     * to 0 through 7 before TipsActivity opens.
     */
    public static int selectedIndex;
    public LinearLayout bannerContainer;

    public NativeAd secondNativeAd;
    public NativeAdLayout secondNativeAdLayout;

    /**
     * Each btnN stores N-1 in selectedIndex before calling openTipsAfterAd, so the index is
     * already set when TipsActivity starts.
     */
    public void  btn1(View view) {
    selectedIndex = 0;
    openTipsAfterAd();
     }
    public void  btn2(View view) {
        selectedIndex = 1;
        openTipsAfterAd();
     }
    public void  btn3(View view) {
        selectedIndex = 2;
        openTipsAfterAd();
    }
    public void  btn4(View view) {
        selectedIndex = 3;
        openTipsAfterAd();}
    public void  btn5(View view) {
        selectedIndex = 4;
        openTipsAfterAd();
    }
    public void  btn6(View view) {
        selectedIndex = 5;
        openTipsAfterAd();
     }
    public void  btn7(View view) {
        selectedIndex = 6;
        openTipsAfterAd();
    }
    public void  btn8(View view) {
        selectedIndex = 7;
        openTipsAfterAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainjosh);

        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        MainBannerAdListener nativeAdListener = new MainBannerAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        secondNativeAd=new NativeAd(this,getString(R.string.Fb_Native));
        MainVideoAdListener nativeAdListener2 = new MainVideoAdListener(this);
        secondNativeAd.loadAd(secondNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener2).build());

    }

    @Override
    public void onDestroy() {
        // The native ads hold this screen, so they are released with it.
        nativeAd.destroy();
        secondNativeAd.destroy();
        super.onDestroy();
      }

    /**
     * Works like Start in HomeActivitynew_Josh but opens TipsActivity. After the guard,
     * showInterstitial either shows the ad and sets adShowing, or starts a load.
     */
    public  void openTipsAfterAd(){
        // A tap while the ad shown for an earlier tap is still up does nothing more.
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;

        FB_IntertitialjOSH.showInterstitial(this);
        final Timer timer = new Timer();
        // Polls every 3 ms, starting at once. When adShowing is false it opens TipsActivity
        // immediately. When it is true it keeps polling until adDismissed, then clears both flags,
        // cancels the timer and opens TipsActivity, so the next button tap starts from cleared
        // flags.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_IntertitialjOSH.adShowing){
                    if (FB_IntertitialjOSH.adDismissed){

                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""),FB_IntertitialjOSH.adDismissed,"j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        timer.cancel();
                        Intent intent = new Intent(MainActivity.this, TipsActivity.class);
                        startActivity(intent);

                    }
                    else
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed,"j");
                }
                else {
                    FB_IntertitialjOSH.adDismissed = false;
                    FB_IntertitialjOSH.adShowing = false;
                    timer.cancel();
                    Intent intent = new Intent(MainActivity.this, TipsActivity.class);
                    startActivity(intent);
                }

            }
        },0, 3);


    }

}
