/*
 * Shows language buttons and category tiles above a shuffled grid of status videos. A category
 * tile passes a static list from VMateSplashActivity to showVideos, which builds the grid's layout
 * manager, scroll listeners, retry handler and adapter, then calls updateVideos to refill the
 * shared videos list. Language buttons open VMateanguageVideoActivity instead. Either action may
 * first run an interstitial through InterstitialAdHelper, with the real work moved into its
 * completion callback, as static flags of videoAppControllerJosh decide. The retry classes in this
 * package also drive the public layout fields.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.status.adapter.CategoryVideoAdapter;
import app.status.video.common.ads.NativeAdLoadListener;
import app.status.model.StatusVideoItem;
import app.core.helper.EndlessScrollListener;
import app.status.video.common.utils.InterstitialAdHelper;
import app.core.helper.UserPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class VMatesssVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Backing list given to each new adapter; updateVideos clears, appends and shuffles it in
     * place, so the adapter sees the changes without receiving a new list.
     */
    public ArrayList<StatusVideoItem> videos = new ArrayList<>();
    /**
     * onCreate, updateVideos and the retry callbacks keep mainLayout and noInternetLayout in
     * opposite states, one visible and the other gone.
     */
    public LinearLayout mainLayout, noInternetLayout, goToTopLayout;
    public LinearLayout languageLayout, categoryLayout, weddingLayout, trendingLayout, romanticLayout, cuteLayout, emotionalLayout, sadLayout,
            hindiLayout, heartBrokenLayout, funnyLayout, gujaratiLayout;
    public TextView hindiButton, gujaratiButton, englishButton, punjabiButton, retryButton;
    /**
     * Label passed to the adapter when showVideos builds it; category clicks overwrite it before
     * loading.
     */
    public String title = "VMate Video Status";
    public CategoryVideoAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Shared by all four language buttons; each launch overwrites it with a new intent.
     */
    public Intent intent;
    /**
     * Set to this in onCreate and used as the Context for ads, intents, toasts and the adapter;
     * RetryClickListener passes it to InterstitialAdHelper.
     */
    public Activity activity;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    /**
     * Loaded in onCreate and released in onDestroy.
     */
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // BackAdHelper shows the interstitial and finishes this activity; the slide-out animation
        // applies to that finish.
        BackAdHelper.showAd();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Language buttons open VMateanguageVideoActivity with the matching static list under "list"
     * and the language name under "language". Category tiles set title and rebuild the grid with
     * the matching list. The two flags work in opposite directions: a true isPlayingAd skips the
     * language ad, and a true adsEnabled skips the category ad. Offline, every case only shows a
     * toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The launch code appears twice in each language case, once for the no-ad path and
            // once in the ad callback, so a change must be made in both copies.
            case R.id.imgPunjabi:
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.isPlayingAd) {
                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                        intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                        intent.putExtra("language", "Punjabi");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    } else {
                        // The callback runs once the ad flow is done, so the new activity starts
                        // only then.
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                                intent.putExtra("language", "Punjabi");
                                startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        });
                        interstitialAdHelper.showForLanguage();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imgEnglish:
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.isPlayingAd) {
                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                        intent.putExtra("list", VMateSplashActivity.englishVideoList);
                        intent.putExtra("language", "English");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                intent.putExtra("list", VMateSplashActivity.englishVideoList);
                                intent.putExtra("language", "English");
                                startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        });
                        interstitialAdHelper.showForLanguage();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imgGujarati:
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.isPlayingAd) {
                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                        intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                        intent.putExtra("language", "Gujarati");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                                intent.putExtra("language", "Gujarati");
                                startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        });
                        interstitialAdHelper.showForLanguage();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imgHindi:
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.isPlayingAd) {
                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                        intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                        intent.putExtra("language", "Hindi");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                                intent.putExtra("language", "Hindi");
                                startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        });
                        interstitialAdHelper.showForLanguage();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            // title is set before the network check, so an offline tap still changes it. The toast
            // path does not rebuild the grid, so the current adapter keeps its old label until the
            // next showVideos call.
            case R.id.llTrending:
                title = "Trending Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.trendingStatusList);
                    } else {
                        // In the ad path showVideos runs from the callback, so the adapter reads
                        // title when the ad finishes rather than at the tap.
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.trendingStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }

                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.llRomantic:
                title = "Romantic Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.romanticStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.romanticStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llWedding:
                title = "Wedding Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.weddingStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.weddingStatusList);
                            }
                        });

                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.llCute:
                title = "Cute Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.cuteStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.cuteStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.llEmotional:
                title = "Emotional Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.emotionalStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.emotionalStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llSad:
                title = "Sad Full Screen";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.sadStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.sadStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llHindi:
                title = "Hindi Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.hindiStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.hindiStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llHeartBroken:
                title = "Heart Broken Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.heartBrokenStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.heartBrokenStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llFunny:
                title = "Funny Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.funnyStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.funnyStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;

            // llGujarati and llHindi are category tiles that load status lists into this grid,
            // unlike imgGujarati and imgHindi, which open the language activity.
            case R.id.llGujarati:
                title = "Gujarati Video Status";
                if (UserPrefs.isNetworkConnected(getApplicationContext())) {
                    if (videoAppControllerJosh.adsEnabled) {
                        showVideos(VMateSplashActivity.gujaratiStatusList);
                    } else {
                        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                showVideos(VMateSplashActivity.gujaratiStatusList);
                            }
                        });
                        interstitialAdHelper.showForCategory();
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Order matters here: activity is set first, and the grid views are looked up before the first
     * showVideos call, because that call uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmate_watch_video);
        activity = this;

        // The native ad loads in the background and NativeAdLoadListener receives the result;
        // onDestroy releases it.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Toolbar back calls onBackPressed, so it takes the same ad-then-finish path as the system
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView titleTextview = toolbar.findViewById(R.id.tvTitle);
        ImageView imgDownloded = toolbar.findViewById(R.id.imgDownloaded);

        // The download icon opens DownloadedJosh through UserPrefs.startActivityWithSlide.
        imgDownloded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPrefs.startActivityWithSlide(activity, DownloadedJosh.class);
            }
        });

        // These two rows are looked up so their children can be resized to the screen width below.
        languageLayout = findViewById(R.id.llLanguage);
        categoryLayout = findViewById(R.id.llCategory);

        gujaratiButton = findViewById(R.id.imgGujarati);
        hindiButton = findViewById(R.id.imgHindi);
        englishButton = findViewById(R.id.imgEnglish);
        punjabiButton = findViewById(R.id.imgPunjabi);
        trendingLayout = findViewById(R.id.llTrending);
        romanticLayout = findViewById(R.id.llRomantic);
        cuteLayout = findViewById(R.id.llCute);
        emotionalLayout = findViewById(R.id.llEmotional);
        sadLayout = findViewById(R.id.llSad);
        hindiLayout = findViewById(R.id.llHindi);
        heartBrokenLayout = findViewById(R.id.llHeartBroken);
        funnyLayout = findViewById(R.id.llFunny);
        gujaratiLayout = findViewById(R.id.llGujarati);
        weddingLayout = findViewById(R.id.llWedding);

        // get screen width

        Display display = getWindowManager().getDefaultDisplay();
        // Full display width in pixels, for example 1080.
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Only the ImageView children of the language row are resized, each to a third of the
        // width, e.g. 1080 / 3 = 360 px; other children keep their size.
        for (int index = 0; index < languageLayout.getChildCount(); index++) {
            View nextChild = languageLayout.getChildAt(index);
            if (nextChild instanceof ImageView) {

                // The params change before the first layout pass, so the new width is used when
                // the view is first measured.
                nextChild.getLayoutParams().width = width / 3;
            }
        }
        // Only the LinearLayout children of the category row are resized, each to a fifth, e.g.
        // 1080 / 5 = 216 px; integer division drops any remainder.
        for (int index = 0; index < categoryLayout.getChildCount(); index++) {
            View nextChild = categoryLayout.getChildAt(index);
            if (nextChild instanceof LinearLayout) {

                nextChild.getLayoutParams().width = width / 5;
            }
        }

        // All fourteen views route to this activity's onClick, which dispatches on view id and has
        // a case for each one.
        gujaratiButton.setOnClickListener(this);
        hindiButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        punjabiButton.setOnClickListener(this);
        trendingLayout.setOnClickListener(this);
        romanticLayout.setOnClickListener(this);
        cuteLayout.setOnClickListener(this);
        emotionalLayout.setOnClickListener(this);
        sadLayout.setOnClickListener(this);
        hindiLayout.setOnClickListener(this);
        heartBrokenLayout.setOnClickListener(this);
        funnyLayout.setOnClickListener(this);
        gujaratiLayout.setOnClickListener(this);
        weddingLayout.setOnClickListener(this);

        // These must be looked up before the first showVideos call below: it uses recyclerView,
        // retryButton and goToTopLayout, and updateVideos switches mainLayout and
        // noInternetLayout.
        recyclerView = findViewById(R.id.recyclarView);
        mainLayout = findViewById(R.id.ll_mainlinear);
        noInternetLayout = findViewById(R.id.ll_nointernet);
        retryButton = findViewById(R.id.retry);
        TextView noInternetText = findViewById(R.id.nointernettext);
        goToTopLayout = findViewById(R.id.ll_gototop);


        // The first load always uses statusListSecond. With isInForeground true it appears at
        // once; otherwise, when online, a load-time interstitial runs first and its callback
        // builds the grid.
        if (videoAppControllerJosh.isInForeground) {
            showVideos(VMateSplashActivity.statusListSecond);

        } else if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            try {
                InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(this, new InterstitialAdHelper.Callback() {
                    @Override
                    public void onComplete() {

                        showVideos(VMateSplashActivity.statusListSecond);

                    }
                });
                // If constructing or showing the ad throws, the exception is swallowed and this
                // path builds no grid.
                interstitialAdHelper.showOnLoad();
            } catch ( Exception e ) {

            }

        } else {
            // Offline, showVideos still runs so the retry button gets a listener for
            // statusListSecond. updateVideos finds no network and leaves videos empty, and the
            // next two lines set the same no-internet state again.
            showVideos(VMateSplashActivity.statusListSecond);

            mainLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Rebuilds the grid for a new source list. Each call replaces the scroll listener and the
     * adapter.
     */
    public void showVideos(Collection<? extends StatusVideoItem> statusList) {

        // Eight spans let a cell take the whole row (8) or half of it (4).
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 8);

        // every seventh item spans the full row, the rest take half
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 fills a row, positions 1 to 6 form three rows of two, and position 7
                // fills a row again. The pattern follows adapter positions, so it stays fixed
                // while shuffled items move through it.
                return position % 7 == 0 ? 8 : 4;
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        // Removes listeners added by earlier calls, so repeated showVideos calls do not stack
        // go-to-top listeners.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The go-to-top bar is hidden while the first item is the top visible one and
                // shown once the user scrolls past it.
                goToTopLayout.setVisibility(layoutManager.findFirstVisibleItemPosition() == 0 ? View.GONE : View.VISIBLE);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Appends the source list once more, e.g. 20 items become 40, then 60.
                updateVideos(statusList, true);

            }
        });
        goToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls smoothly back to position 0; the scroll listener above then hides the
                // bar.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // EndlessScrollListener calls onLoadMore as the user nears the end. The page number is not
        // used, and each load appends the whole source list again.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                updateVideos(statusList, true);
            }
        });

        // The retry button is rebound to this call's list, so after a tile switch a retry reloads
        // that tile's list on the direct and RetryCachedCallback paths.
        retryButton.setOnClickListener(new RetryClickListener(this, statusList));
        // Each call builds a new adapter over the same videos list and the title current at this
        // moment.
        adapter = new CategoryVideoAdapter(activity, videos, title);
        // Fills videos and installs the adapter; offline it only switches to the no-internet
        // layout.
        updateVideos(statusList, false);


    }

    @Override
    public void onPostResume() {
        super.onPostResume();

    }

    /**
     * With isScrolledDown false the list is replaced and the adapter is set on the RecyclerView;
     * with true the source is appended and the adapter is notified. Both paths need the adapter
     * built by showVideos. Offline, neither path touches videos.
     */
    public void updateVideos(Collection<? extends StatusVideoItem> statusList, boolean isScrolledDown) {
        if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            mainLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            if (!isScrolledDown) {
                // Clearing must come before addAll. If statusList is the videos list itself,
                // clearing it first leaves nothing to add.
                videos.clear();
            }
            // Appending and then shuffling mixes new items with earlier ones: 20 shown plus 20
            // appended gives 40 in a fresh random order, with each item present twice.
            videos.addAll(statusList);
            // The shuffle covers the whole list, so items already on screen may change position.
            Collections.shuffle(videos);
            if (isScrolledDown) {
                // The whole list was reshuffled, so the adapter is told the data changed.
                adapter.notifyDataSetChanged();
            } else {
                // Setting the adapter after the clear-and-refill makes the RecyclerView bind the
                // new contents from scratch.
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Offline, videos and the adapter stay as they were; only the layouts switch.
            mainLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The native ad holds this screen, so it is released with it. */
    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
