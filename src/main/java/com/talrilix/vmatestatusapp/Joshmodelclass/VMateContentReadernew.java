/*
 * Shows one content item: its body text, taken from a new ContentCatalog at the "index" extra, and
 * two titles passed as the "title" and "title2" extras. onCreate first starts a native ad load
 * with a VideoNativeAdListener, then checks the network. When offline, it shows a dialog whose Ok
 * button runs a FinishOnClickListener and whose Setting button runs a
 * WirelessSettingsClickListener. The views are filled whether or not that dialog appears.
 */
package com.talrilix.vmatestatusapp.Joshmodelclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.content.list.ContentCatalog;
import app.content.list.FinishOnClickListener;
import app.content.list.VideoNativeAdListener;
import app.content.list.WirelessSettingsClickListener;

public class VMateContentReadernew extends AppCompatActivity {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerContainer;
    public ContentCatalog model;
    public Bundle extras;
    public TextView descriptionView,titleView,subtitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_readerjosh);
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new VideoNativeAdListener(this));
        nativeAd.loadAd();  
        // Becomes true only when some network is active and the Wi-Fi or the mobile network is
        // connected or connecting. An active network of any other type, with neither of those two
        // up, leaves it false.
        boolean isConnected = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo
                    (ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo
                    (ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up). Each side
            // checks for null first because getNetworkInfo returns null for a network type the
            // device does not have.
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting() || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting())) {
                isConnected = true;
            }
        }
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            FinishOnClickListener okListener = new FinishOnClickListener(this);
            builder.setPositiveButton("Ok", okListener);
            WirelessSettingsClickListener settingsListener = new WirelessSettingsClickListener(this);
            builder.setNegativeButton("Setting", settingsListener);
            builder.create().show();
        }


        this.descriptionView = (TextView) findViewById(R.id.id_descr);
        this.titleView = (TextView) findViewById(R.id.id_reader_title);
        this.subtitleView = (TextView) findViewById(R.id.id_title2);
        // The launching intent must carry extras with an "index" int that falls within the
        // catalog's items, or the body lookup below cannot succeed.
        this.extras = getIntent().getExtras();
        this.model = new ContentCatalog();
        this.descriptionView.setText(this.model.items.get(this.extras.getInt("index")).body);
        this.titleView.setText(this.extras.getString("title"));
        this.subtitleView.setText(this.extras.getString("title2"));
    }

    /** The native ad holds this screen, so it is released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
