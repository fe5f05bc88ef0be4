/*
 * Shows a one-column list of content items and starts a native ad load for the same screen.
 * onCreate builds a ContentCatalog, hands its items to a ContentAdapter on the RecyclerView, and
 * gives the ad a NativeBannerAdListener created with this activity. onDestroy releases the ad.
 */
package com.talrilix.vmatestatusapp.Joshmodelclass;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.content.list.ContentAdapter;
import app.content.list.ContentCatalog;
import app.content.list.NativeBannerAdListener;

public class MainMainActivityoneJosh extends AppCompatActivity {
    /**
     * Static, so each onCreate overwrites it and it keeps referring to the last activity of this
     * class to be created.
     */
    public static Context activityContext;
    public RecyclerView recyclerView;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;
    public ContentCatalog dataSource;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmateactivity_main);
        this.activityContext=MainMainActivityoneJosh.this;

        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new NativeBannerAdListener(this));
        nativeAd.loadAd();  this.recyclerView = (RecyclerView) findViewById(R.id.id_list);
        this.dataSource = new ContentCatalog();
        // A span count of 1 turns the grid into a single column, one item per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.recyclerView.setAdapter(new ContentAdapter(this.dataSource.items, this));
    }

    /** The native ad holds this screen, so it is released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
