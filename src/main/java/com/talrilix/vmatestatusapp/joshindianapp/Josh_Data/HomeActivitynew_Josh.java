/*
 * Home screen that starts two native ad loads when online; otherwise it shows a non-cancelable
 * no-connection dialog and listens for network changes. Start shows the shared interstitial from
 * FB_IntertitialjOSH and polls its static flags on a Timer, opening VMateVideoActivity once the ad
 * is dismissed or if none was shown. Share opens VMateVideoStatusPolicyAct and rate opens the
 * store page. Back shows an exit dialog that carries another native ad when a network is active.
 * NetworkReceiver dismisses the static noInternetDialog when a connection returns.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.util.AdTextUtils;
import app.nativead.ui.ConnectionClickListener;
import app.nativead.ui.DismissClickListener;
import app.nativead.ui.ExitClickListener;
import app.nativead.ui.HomeBannerAdListener;
import app.nativead.ui.HomeDialogAdListener;
import app.nativead.ui.HomeVideoAdListener;
import app.nativead.ui.PlayStoreClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivitynew_Josh extends AppCompatActivity {

    /**
     * Static so that NetworkReceiver, a static nested class, can reach it. It is set only on the
     * offline path of onCreate.
     */
    public static Dialog noInternetDialog;
    public NetworkReceiver networkReceiver;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    public NativeAd secondNativeAd;
    public NativeAdLayout secondNativeAdLayout;
    public LinearLayout bannerContainer;

    public LinearLayout contentLayout;
    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videojosh_homehotjosh);
        activityContext = this;
        // isNetworkConnected needs an active network that is already connected, so a network that
        // is still connecting counts as offline here.
        if (isNetworkConnected(HomeActivitynew_Josh.this)) {


            nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
            HomeVideoAdListener nativeAdListener = new HomeVideoAdListener(this);
            // Both ads use the same placement string, and each gets its own listener created with
            // this activity.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

            secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
            HomeBannerAdListener nativeAdListener2 = new HomeBannerAdListener(this);
            secondNativeAd.loadAd(secondNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener2).build());


        } else {

            this.noInternetDialog = new Dialog(this, R.style.UserDialog);
            this.noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps leave it open; it stays until code
            // dismisses it, as NetworkReceiver does.
            this.noInternetDialog.setCancelable(false);
            this.noInternetDialog.setContentView(R.layout.dialog_internet);
            // The connection is checked again at each step, so a network that comes up in the
            // meantime skips the receiver or the showing of the dialog.
            if (!isNetworkConnected(HomeActivitynew_Josh.this)) {

                try {
                    this.networkReceiver = new NetworkReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    // Covers both Wi-Fi state and general connectivity changes. The receiver stays
                    // registered until onDestroy unregisters it.
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(this.networkReceiver, intentFilter);
                } catch (Exception e) {
                }
            }
            ((ImageView) this.noInternetDialog.findViewById(R.id.img_views)).setOnClickListener(new ConnectionClickListener(this));


            if (!isNetworkConnected(HomeActivitynew_Josh.this))
                this.noInternetDialog.show();
            // The window background is transparent, so only the dialog layout shows.
            this.noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The native ads, made only while online, hold this screen; they are released with it.
        if (nativeAd != null) nativeAd.destroy();
        if (secondNativeAd != null) secondNativeAd.destroy();
        // networkReceiver is non-null only after the offline path, so launches that start online
        // skip unregisterReceiver.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    public void Start(View v) {
        // A tap while the ad shown for an earlier tap is still up does nothing more.
        if (FB_IntertitialjOSH.adShowing && !FB_IntertitialjOSH.adDismissed) return;

        // Either shows a loaded ad and sets adShowing, or starts a load and leaves adShowing
        // false.
        FB_IntertitialjOSH.showInterstitial(this);
        final Timer timer = new Timer();
        // The task runs once right away and then every 3 ms. If adShowing is false, no ad went up,
        // so the next screen opens at once; if it is true, each run waits until adDismissed turns
        // true. In both cases the flags are reset and the timer is cancelled before the activity
        // starts, so the next tap begins from cleared flags.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_IntertitialjOSH.adShowing) {
                    if (FB_IntertitialjOSH.adDismissed) {

                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                        FB_IntertitialjOSH.adDismissed = false;
                        FB_IntertitialjOSH.adShowing = false;
                        timer.cancel();

                        Intent intent = new Intent(HomeActivitynew_Josh.this, VMateVideoActivity.class);
                        startActivity(intent);

                    } else
                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                } else {
                    FB_IntertitialjOSH.adDismissed = false;
                    FB_IntertitialjOSH.adShowing = false;
                    timer.cancel();
                    Intent intent = new Intent(HomeActivitynew_Josh.this, VMateVideoActivity.class);
                    startActivity(intent);
                }

            }
        }, 0, 3);
    }

    public void rate(View v) {

        try {
            // The market: URI opens the store app's page for this package. If no app handles it,
            // ActivityNotFoundException switches to the web address of the same page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            StringBuilder sb = AdTextUtils.newBuilderWith("http://play.google.com/store/apps/details?id=");
            sb.append(getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString())));
        }
    }

    public void Share(View v) {

        Intent intent = new Intent(HomeActivitynew_Josh.this, VMateVideoStatusPolicyAct.class);
        startActivity(intent);


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only builds and shows a new exit dialog;
        // leaving is up to that dialog's button listeners.
        Dialog dialog = new Dialog(this.activityContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.videotoolsllccustom_dialoghotstar);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ads_load);
        // Turns false only when no network is active or the active one is neither connected nor
        // connecting. A network that is still connecting therefore counts as online here, unlike
        // in isNetworkConnected.
        boolean isConnected = true;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            isConnected = false;
        }
        if (isConnected) {
            this.adContainer.setVisibility(View.VISIBLE);
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
            // Receives the ads_load layout and the dialog, so it has both at hand when the ad
            // loads.
            this.nativeAd.setAdListener(new HomeDialogAdListener(this, linearLayout, dialog));
            this.nativeAd.loadAd();
        } else {
            this.adContainer.setVisibility(View.GONE);
        }
        ((Button) dialog.findViewById(R.id.btn_exit)).setOnClickListener(new ExitClickListener(this, dialog));
        ((Button) dialog.findViewById(R.id.btn_rate)).setOnClickListener(new PlayStoreClickListener(this));
        ((Button) dialog.findViewById(R.id.home)).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Returns false when no network is active, and also while the active network is only
     * connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Registered only from the offline path of onCreate. On each broadcast it dismisses the static
     * noInternetDialog once Wi-Fi or mobile data is available and the active network is connected.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        public boolean isFirstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.isFirstEvent) {
                this.isFirstEvent = false;
                if (HomeActivitynew_Josh.noInternetDialog == null) {
                }
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null for a network type the device does not have.
            if (((wifiNetworkInfo != null && wifiNetworkInfo.isAvailable()) || (mobileNetworkInfo != null && mobileNetworkInfo.isAvailable())) && HomeActivitynew_Josh.isNetworkConnected(context)) {
                if (HomeActivitynew_Josh.noInternetDialog == null) {
                }
                HomeActivitynew_Josh.noInternetDialog.dismiss();
            }
        }
    }



}
