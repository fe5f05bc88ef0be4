/*
 * Shows one language's videos in a grid, with endless scrolling and a native ad. The list arrives
 * in the intent extra "list" and is shuffled once. addVideos then appends it to this.videos, the
 * list the adapter shows, on the first load, on retry and on each load more. addVideos also
 * switches between the content layout and the no-internet layout. A button that scrolls back to
 * the top appears whenever the first visible item is not at position 0.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.status.adapter.LanguageVideoAdapter;
import app.status.model.StatusVideoItem;
import app.status.ui.LanguageNativeAdListener;
import app.core.helper.EndlessScrollListener;
import app.core.helper.UserPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class VMateanguageVideoActivity extends AppCompatActivity {
    public LinearLayout extraLayout;
    public Activity activity;
    public LanguageVideoAdapter adapter;
    public LinearLayout contentLayout;
    public LinearLayout goToTopLayout;
    public LinearLayout noInternetLayout;
    public RecyclerView recyclerView;
    public TextView retryView;
    public NativeAd nativeAd;
    public String languageName;
    public NativeAdLayout nativeAdLayout;
    /**
     * Grows with every addVideos call and is never cleared, so entries repeat once load more has
     * run.
     */
    public ArrayList<StatusVideoItem> videos = new ArrayList();

    @Override
    public void onBackPressed() {
        // The default back handling is replaced; BackAdHelper.showAd is called instead.
        BackAdHelper.showAd();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmateactivity_language_video);

        this.activity = this;
        this.languageName = getIntent().getStringExtra("language");
        // The list comes from the intent extra "list"; if the extra is missing this is null and
        // the shuffle throws. addVideos copies it into this.videos, the adapter's list.
        final ArrayList<StatusVideoItem> list = (ArrayList) getIntent().getSerializableExtra("list");
        Collections.shuffle(list);

        this.nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        this.nativeAd.setAdListener(new LanguageNativeAdListener(VMateanguageVideoActivity.this));
        // This ad uses setAdListener with loadAd, not the load-config form.
        this.nativeAd.loadAd();

        UserPrefs.setupToolbar(this.activity, this.languageName, false);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclarView);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_mainlinear);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.ll_nointernet);
        this.retryView = (TextView) findViewById(R.id.retry);
        TextView noInternetText = (TextView) findViewById(R.id.nointernettext);
        this.goToTopLayout = (LinearLayout) findViewById(R.id.ll_gototop);
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 8);
        // every seventh item spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 8 spans, a value of 4 puts two items in a row. Positions 6, 13 and 20 take
                // all 8 spans, so the pattern is three pairs and then one full-width item.
                return position % 7 == 6 ? 8 : 4;
            }
        });
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button is hidden only while item 0 is the first visible item, and it shows
                // as soon as the grid is scrolled past it.
                VMateanguageVideoActivity.this.goToTopLayout.setVisibility(layoutManager.findFirstVisibleItemPosition() != 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // setOnScrollListener sets RecyclerView's single legacy listener. The listener added above
        // stays registered, and both receive scroll events.
        this.recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Each load more appends the language's list once more, for example 10 to 20 to 30.
                VMateanguageVideoActivity.this.addVideos(list, true);
            }
        });
        this.goToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMateanguageVideoActivity.this.recyclerView.smoothScrollToPosition(0);
            }
        });
        this.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing while still offline. Once online, it runs the same path as
                // the first load.
                if (UserPrefs.isNetworkConnected(VMateanguageVideoActivity.this.getApplicationContext())) {
                    VMateanguageVideoActivity.this.contentLayout.setVisibility(View.VISIBLE);
                    VMateanguageVideoActivity.this.noInternetLayout.setVisibility(View.GONE);
                    VMateanguageVideoActivity.this.addVideos(list, false);
                }
            }
        });
        // The adapter is built around this.videos while the list is still empty. addVideos fills
        // the same list object, so the adapter sees the items.
        this.adapter = new LanguageVideoAdapter(this.activity, this.videos, this.languageName);
        addVideos(list, false);
    }

    /**
     * Online, it appends every item and either refreshes the adapter (next = true) or attaches it
     * (next = false). Offline, it adds nothing and shows the no-internet layout. For example, an
     * offline first load leaves the adapter unattached until Retry succeeds.
     */
    public void addVideos(Collection<? extends StatusVideoItem> viewItemList, boolean next) {
        if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            this.videos.addAll(viewItemList);
            // Load more only refreshes the adapter. The first load and a retry attach it again,
            // which rebuilds the grid from the top.
            if (next) {
                this.adapter.notifyDataSetChanged();
                return;
            } else {
                this.recyclerView.setAdapter(this.adapter);
                return;
            }
        }
        // Offline, the videos list is left as it was, so a later retry appends on top of any
        // earlier items.
        this.contentLayout.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
    }

    /** The native ad holds this screen, so it is released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
