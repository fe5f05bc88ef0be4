/*
 * Lists the files found in the VmateVideoStatus folder under the public Downloads directory.
 * onCreate sets up the toolbar, creates the folder if it is missing, and starts a native ad load
 * reported to a DownloadedJoshAdListener. It then collects each file's absolute path and shows the
 * paths through a DownloadedAdapter in a grid. onBackPressed adds a slide-to-the-right transition
 * as the screen closes.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.status.adapter.DownloadedAdapter;
import app.nativead.ui.DownloadedJoshAdListener;
import app.core.helper.UserPrefs;

import java.io.File;
import java.util.ArrayList;

public class DownloadedJosh extends AppCompatActivity {
    public Activity activity;
    public DownloadedAdapter videoAdapter;
    public LinearLayout mainLayout;
    public RecyclerView videoList;
    public ArrayList<String> videoPaths = new ArrayList<>();
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that it sets the animation for the finish which the
        // back press triggers.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmateactivity_downloaded_video);
        this.activity = DownloadedJosh.this;
        UserPrefs.setupToolbar(this, "Downloaded Videos", false);
        this.mainLayout = (LinearLayout) findViewById(R.id.ll_mainlinear);
        this.videoList = (RecyclerView) findViewById(R.id.recyclarView);
        File storyDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");
        // mkdirs creates the folder and any missing parents, so on a first run the listing below
        // has a folder to read.
        if (!storyDirectory.exists()) {
            storyDirectory.mkdirs();
        }


        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        DownloadedJoshAdListener nativeAdListener = new DownloadedJoshAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // Cleared first, so the list holds only the paths read by this listing.
        this.videoPaths.clear();
        File[] files = storyDirectory.listFiles();
        // listFiles() gives null when the folder cannot be read; the list is then left unset
        try {
            // The order follows listFiles, which promises no particular order.
            for (File file : files) {
                this.videoPaths.add(file.getAbsolutePath());
            }
            this.videoList.setVisibility(View.VISIBLE);
            this.mainLayout.setVisibility(View.VISIBLE);
            this.videoAdapter = new DownloadedAdapter(this.activity, this.videoPaths);
            // Eight spans per row, used with the lookup below. Most items take 4 spans, two per
            // row, while positions 6, 13, 20 and so on take all 8 and sit alone on a full row. For
            // example, positions 0 to 5 fill three rows of two, position 6 fills a row by itself,
            // and position 7 starts the next pair.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 8);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (position % 7 == 6) ? 8 : 4;
                }
            });
            this.videoList.setLayoutManager(layoutManager);
            this.videoList.setAdapter(this.videoAdapter);
        } catch (Exception e) {
        }

    }

    /** The native ad holds this screen, so it is released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
