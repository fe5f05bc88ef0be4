/*
 * Drives a screen of language buttons, category tiles and a grid of status videos. Category taps
 * and onCreate call showCategory, which installs the grid layout, the scroll listeners, the
 * go-to-top and retry handlers and a new CategoryVideoAdapter. It then hands off to updateList,
 * which refills the shared items list, shuffles it and attaches or refreshes the adapter. Language
 * taps instead start VMateanguageVideoActivity with a list and a language name, once a 3 ms timer
 * sees from the static flags in FB_IntertitialjOSH that no interstitial is still open. Static
 * flags in videoAppControllerJosh decide whether an InterstitialAdHelper runs first, and a
 * UserPrefs network check gates every path.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.facebook.ads.NativeAdLayout;

import app.ads.util.AdTextUtils;
import app.status.adapter.CategoryVideoAdapter;
import app.nativead.ui.NewLanguageBannerAdListener;
import app.nativead.ui.NewLanguageNativeAdListener;
import app.status.model.StatusVideoItem;
import app.core.helper.EndlessScrollListener;
import app.status.video.common.utils.InterstitialAdHelper;
import app.core.helper.UserPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the single View.OnClickListener for all twenty buttons registered in onCreate.
 * RetryListener, DefaultLoadCallback and CollectionLoadCallback reach straight into its public
 * fields activity, mainLayout and noInternetLayout and call its updateList method, so renaming or
 * hiding these members breaks those classes.
 */
public class NewLanguageJosh extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout emotionalLayout;
    /**
     * Title handed to each new CategoryVideoAdapter in showCategory. Category taps overwrite it
     * before their network check, so even an offline tap changes it. Language taps never touch it,
     * and the first grid built in onCreate uses this default value.
     */
    public String title = "VMate - Video Status";
    public NativeAdLayout topNativeAdLayout;
    public NativeAdLayout bottomNativeAdLayout;
    public TextView gujaratiView;
    public TextView hindiView;
    public TextView englishView;
    public TextView punjabiView;
    public TextView marathiView;
    public TextView tamilView;
    public TextView teluguView;
    public TextView bengaliView;
    public TextView kanadaView;
    public TextView kashmiriView;
    /**
     * Both native ads are created in onCreate from the same Fb_Native string resource and start
     * loading at once. Their results arrive through the listeners passed at load time, and each of
     * those listeners is given this activity.
     */
    public com.facebook.ads.NativeAd topNativeAd;
    public com.facebook.ads.NativeAd bottomNativeAd;
    /**
     * Reassigned by every language launch: each timer task builds a new Intent into this field
     * just before startActivity, so the field only ever holds the most recent one.
     */
    public Intent intent;
    /**
     * Set to this at the start of onCreate. It is the Context used for toasts, intents,
     * InterstitialAdHelper, the GridLayoutManager and the adapter, so it is null until onCreate
     * runs and every one of those uses must come after that assignment.
     */
    public Activity activity;
    public LinearLayout cuteLayout;
    public LinearLayout romanticLayout;
    public LinearLayout trendingLayout;
    public LinearLayout funnyLayout;
    public LinearLayout languageLayout;
    public LinearLayout categoryLayout;
    public LinearLayout hindiLayout;
    public LinearLayout sadLayout;
    public LinearLayout bannerLayout;
    public RecyclerView recyclerView;
    /**
     * Shown and hidden by the onScrolled listener that showCategory installs. A tap on it
     * smooth-scrolls the grid back to position 0, and the scroll events on the way then hide it
     * again.
     */
    public LinearLayout goToTopLayout;
    public LinearLayout adContainer;
    public LinearLayout heartBrokenLayout;
    public LinearLayout weddingLayout;
    public LinearLayout gujaratiLayout;
    /**
     * Public so RetryListener and the two load callbacks can switch them. Everywhere in this code
     * mainLayout and noInternetLayout are set to opposite states, one VISIBLE and the other GONE,
     * and any new path should keep that pairing.
     */
    public LinearLayout mainLayout;
    public LinearLayout noInternetLayout;
    public TextView retryView;
    /**
     * Rebuilt on every showCategory call around the same items list and then attached by
     * updateList with loadMore false. Load-more calls only notify this adapter and never replace
     * it.
     */
    public CategoryVideoAdapter adapter;
    /**
     * The one list behind the grid. updateList clears it, appends a source collection and shuffles
     * it in place. The VMateSplashActivity lists given as sources are only read through addAll, so
     * shuffling this list never reorders them.
     */
    public ArrayList<StatusVideoItem> items = new ArrayList();

    @Override
    public void onBackPressed() {
        // Delegates to BackAdHelper.showAd and then sets the right-slide transition.
        // super.onBackPressed is not called from this method, so the framework's default finish
        // does not run here.
        BackAdHelper.showAd();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    // Language buttons poll every 3 ms until the interstitial is closed, then open the language list.
    @Override
    public void onClick (final View v){
        // Dispatches on the clicked view's id. The ten img ids each open VMateanguageVideoActivity
        // for one language. The ten ll ids each set title and reload the grid on this screen with
        // one category list. Ids outside these cases fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.imgGujarati:
                // Offline, the tap only shows a short toast: no timer, no interstitial and no
                // navigation. The network is checked with the application context while the toast
                // uses the activity. The same check opens every case below.
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    // When isPlayingAd is set, polling starts at once with no InterstitialAdHelper.
                    // Otherwise the gate's interstitial is shown first and polling starts from its
                    // callback.
                    if (videoAppControllerJosh.isPlayingAd) {
                        // AdTextUtils.newTimer returns a java.util.Timer, so the task below runs
                        // on that timer's background thread, not the UI thread. The first run has
                        // delay 0, and later runs follow every 3 ms until cancel is called.
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                // Each tick has three outcomes. If adShowing is false, there is no
                                // interstitial to wait for, so the list opens at once. If
                                // adShowing is true and adDismissed is false, the ad is still up,
                                // so the tick only logs and waits. If both are true, the ad was
                                // closed, so the flags are reset and the list opens. For an ad
                                // closed after 2 seconds, that is about 667 logging ticks, then
                                // the launch on the next tick.
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed,"j");
                                        // Both flags are set back to false before the launch so
                                        // the next tap starts clean. A leftover adDismissed of
                                        // true would let a later poll treat a freshly shown ad as
                                        // already closed.
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        // Cancelling before the launch stops any further runs.
                                        // Without it, the next tick would find adShowing false,
                                        // take the else branch and start the activity a second
                                        // time.
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        // The keys list and language are the same in every
                                        // language case. Only the VMateSplashActivity list and the
                                        // display name change from one case to the next.
                                        intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                                        intent.putExtra("language", "Gujarati");
                                        // startActivity and overridePendingTransition here are
                                        // called from the timer thread. Every language launch in
                                        // this switch uses the same left-slide pair.
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    // No ad is on screen: the flags are cleared anyway and the
                                    // list opens on the first tick. With a delay of 0, that tick
                                    // comes right after scheduling.
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                                    intent.putExtra("language", "Gujarati");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        // onComplete runs only after the gate has shown its interstitial. The
                        // polling below then waits for that ad to close.
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                // Inside the anonymous Callback, this would refer to the callback,
                                // so the timer is tied to NewLanguageJosh.this instead. The task
                                // body repeats the three-way check of the isPlayingAd branch
                                // above.
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // If adShowing is already false when onComplete runs, this
                                        // task takes the else branch and opens the list on its
                                        // first tick without waiting.
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed,"j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                                                intent.putExtra("language", "Gujarati");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.gujaratiVideoList);
                                            intent.putExtra("language", "Gujarati");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Hindi repeats the Gujarati flow step for step. So do English, Punjabi, Marathi,
            // Tamil, Telugu, Bengali, Kanada and Kashmiri below, each with its own
            // VMateSplashActivity list and name. A change to the polling logic has to be made in
            // all twenty copies of the task, two per language.
            case R.id.imgHindi:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        // hindiVideoList feeds the language screen. The Hindi
                                        // category tile further down uses the separate
                                        // hindiStatusList and reloads the grid here instead.
                                        intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                                        intent.putExtra("language", "Hindi");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                                    intent.putExtra("language", "Hindi");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                                                intent.putExtra("language", "Hindi");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.hindiVideoList);
                                            intent.putExtra("language", "Hindi");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // English passes englishVideoList under the name English, through the same network
            // check, isPlayingAd choice and 3 ms polling as the cases above.
            case R.id.imgEnglish:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    // isPlayingAd is read once, at tap time. If it changes after that, a timer
                    // that is already running keeps going, and an interstitial that is already
                    // requested still leads to its own timer.
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.englishVideoList);
                                        intent.putExtra("language", "English");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.englishVideoList);
                                    intent.putExtra("language", "English");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        // Language taps call showForLanguage on the helper, while the category
                        // tiles further down call showForCategory and onCreate calls showOnLoad.
                        // These are separate entry points on InterstitialAdHelper for the three
                        // flows.
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.englishVideoList);
                                                intent.putExtra("language", "English");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.englishVideoList);
                                            intent.putExtra("language", "English");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Punjabi passes punjabiVideoList under the name Punjabi. Every tap that gets past the
            // network check schedules its own timer, and each timer starts at most one activity
            // before it cancels itself.
            case R.id.imgPunjabi:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        // This timer belongs only to this tap. The adsTimer local is final so the
                        // anonymous task can capture it and cancel itself from inside run.
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                                        intent.putExtra("language", "Punjabi");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                                    intent.putExtra("language", "Punjabi");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                                                intent.putExtra("language", "Punjabi");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.punjabiVideoList);
                                            intent.putExtra("language", "Punjabi");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Marathi passes marathiVideoList under the name Marathi. The flags it polls are
            // static fields of FB_IntertitialjOSH, shared with every other language tap and timer.
            case R.id.imgMarathi:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.marathiVideoList);
                                        intent.putExtra("language", "Marathi");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.marathiVideoList);
                                    intent.putExtra("language", "Marathi");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        // As in every language case, the timer is only created once the helper
                        // calls onComplete. If the helper never calls it, no timer starts and the
                        // tap leads to no navigation.
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.marathiVideoList);
                                                intent.putExtra("language", "Marathi");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.marathiVideoList);
                                            intent.putExtra("language", "Marathi");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Tamil passes tamilVideoList under the name Tamil. The left-slide transition is
            // applied on the activity field right after startActivity, which is the order
            // overridePendingTransition needs to affect that launch.
            case R.id.imgTamil:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.tamilVideoList);
                                        intent.putExtra("language", "Tamil");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.tamilVideoList);
                                    intent.putExtra("language", "Tamil");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.tamilVideoList);
                                                intent.putExtra("language", "Tamil");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.tamilVideoList);
                                            intent.putExtra("language", "Tamil");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Telugu passes teluguVideoList under the name Telugu, with the same flow as the other
            // language cases.
            case R.id.imgTelugu:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    // The toast text is the same literal in all twenty cases, so changing the
                    // wording means editing each of them.
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.teluguVideoList);
                                        intent.putExtra("language", "Telugu");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.teluguVideoList);
                                    intent.putExtra("language", "Telugu");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.teluguVideoList);
                                                intent.putExtra("language", "Telugu");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.teluguVideoList);
                                            intent.putExtra("language", "Telugu");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Bengali passes bengaliVideoList under the name Bengali, with the same flow as the
            // other language cases.
            case R.id.imgBengali:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.bengaliVideoList);
                                        intent.putExtra("language", "Bengali");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.bengaliVideoList);
                                    intent.putExtra("language", "Bengali");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.bengaliVideoList);
                                                intent.putExtra("language", "Bengali");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.bengaliVideoList);
                                            intent.putExtra("language", "Bengali");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Kanada passes kanadaVideoList. The language extra is the string Kanada exactly as
            // written, and its view id is imgKanada.
            case R.id.imgKanada:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.kanadaVideoList);
                                        // The language string here is the value delivered under
                                        // the language key, so any change must match whatever
                                        // reads that key in the target activity.
                                        intent.putExtra("language", "Kanada");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.kanadaVideoList);
                                    intent.putExtra("language", "Kanada");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.kanadaVideoList);
                                                intent.putExtra("language", "Kanada");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.kanadaVideoList);
                                            intent.putExtra("language", "Kanada");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // Kashmiri is the last language case and passes kashmiriVideoList under the name
            // Kashmiri. The category cases after it gate on adsEnabled instead of isPlayingAd and
            // use no timer at all.
            case R.id.imgKashmiri:
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (videoAppControllerJosh.isPlayingAd) {
                        final Timer adsTimer = AdTextUtils.newTimer(this);
                        adsTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (FB_IntertitialjOSH.adShowing) {
                                    if (FB_IntertitialjOSH.adDismissed) {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                        FB_IntertitialjOSH.adDismissed = false;
                                        FB_IntertitialjOSH.adShowing = false;
                                        adsTimer.cancel();
                                        intent = new Intent(activity, VMateanguageVideoActivity.class);
                                        intent.putExtra("list", VMateSplashActivity.kashmiriVideoList);
                                        intent.putExtra("language", "Kashmiri");
                                        startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    } else {
                                        AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                    }
                                } else {
                                    FB_IntertitialjOSH.adDismissed = false;
                                    FB_IntertitialjOSH.adShowing = false;
                                    adsTimer.cancel();
                                    intent = new Intent(activity, VMateanguageVideoActivity.class);
                                    intent.putExtra("list", VMateSplashActivity.kashmiriVideoList);
                                    intent.putExtra("language", "Kashmiri");
                                    startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }
                        }, 0, 3);
                    } else {
                        // After the Kashmiri interstitial, onComplete schedules the same three-way
                        // poll on a timer tied to NewLanguageJosh.this, as in every other language
                        // case.
                        new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                            @Override
                            public void onComplete() {
                                final Timer adsTimer = AdTextUtils.newTimer(NewLanguageJosh.this);
                                adsTimer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_IntertitialjOSH.adShowing) {
                                            if (FB_IntertitialjOSH.adDismissed) {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                                FB_IntertitialjOSH.adDismissed = false;
                                                FB_IntertitialjOSH.adShowing = false;
                                                adsTimer.cancel();
                                                intent = new Intent(activity, VMateanguageVideoActivity.class);
                                                intent.putExtra("list", VMateSplashActivity.kashmiriVideoList);
                                                intent.putExtra("language", "Kashmiri");
                                                startActivity(intent);
                                                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                            } else {
                                                AdTextUtils.logDebug(AdTextUtils.newBuilderWith(""), FB_IntertitialjOSH.adDismissed, "j");
                                            }
                                        } else {
                                            FB_IntertitialjOSH.adDismissed = false;
                                            FB_IntertitialjOSH.adShowing = false;
                                            adsTimer.cancel();
                                            intent = new Intent(activity, VMateanguageVideoActivity.class);
                                            intent.putExtra("list", VMateSplashActivity.kashmiriVideoList);
                                            intent.putExtra("language", "Kashmiri");
                                            startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    }
                                }, 0, 3);
                            }
                        }).showForLanguage();
                    }
                }
                break;
            // The category tiles share one pattern. Each sets title, checks the network, then
            // either reloads the grid at once when adsEnabled is true, or shows the category
            // interstitial first and reloads from onComplete. The grid stays on this screen; no
            // other activity is started.
            case R.id.llTrending:
                // The title is assigned before the network check, so an offline tap still changes
                // the title that the next showCategory passes to a new adapter.
                title = "Trending Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    // showCategory receives the VMateSplashActivity list itself. updateList copies
                    // its elements into items, and retry and load-more later reuse this same list.
                    showCategory(VMateSplashActivity.trendingStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            // The reload happens only when the helper calls onComplete. Until then
                            // the grid keeps showing the previous category, even though title
                            // already holds the new text.
                            showCategory(VMateSplashActivity.trendingStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Romantic uses romanticStatusList with the title Romantic Video Status, and the same
            // adsEnabled choice.
            case R.id.llRomantic:
                title = "Romantic Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.romanticStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.romanticStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Cute uses cuteStatusList with the title Cute Video Status, and the same adsEnabled
            // choice.
            case R.id.llCute:
                title = "Cute Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.cuteStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.cuteStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Emotional uses emotionalStatusList with the title Emotional Video Status, and the
            // same adsEnabled choice.
            case R.id.llEmotional:
                title = "Emotional Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.emotionalStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.emotionalStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Sad uses sadStatusList. Its title is Sad Full Screen, unlike the Video Status
            // wording of most other tiles.
            case R.id.llSad:
                title = "Sad Full Screen";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.sadStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.sadStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // This tile uses hindiStatusList and reloads the grid here. The imgHindi language
            // button uses hindiVideoList and opens another activity instead.
            case R.id.llHindi:
                title = "Hindi Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.hindiStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.hindiStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Heart Broken uses heartBrokenStatusList with the title Heart Broken Status.
            case R.id.llHeartBroken:
                title = "Heart Broken Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.heartBrokenStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.heartBrokenStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Funny uses funnyStatusList with the title Funny Video Status.
            case R.id.llFunny:
                title = "Funny Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.funnyStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.funnyStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // This tile uses gujaratiStatusList and reloads the grid. The imgGujarati language
            // button uses gujaratiVideoList and opens another activity instead.
            case R.id.llGujarati:
                title = "Gujarati Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.gujaratiStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.gujaratiStatusList);
                        }
                    }).showForCategory();
                }
                break;
            // Wedding is the last category case and uses weddingStatusList with the title Wedding
            // Video Status.
            case R.id.llWedding:
                title = "Wedding Video Status";
                if (!UserPrefs.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (videoAppControllerJosh.adsEnabled) {
                    showCategory(VMateSplashActivity.weddingStatusList);
                } else {
                    new InterstitialAdHelper(activity, new InterstitialAdHelper.Callback() {
                        @Override
                        public void onComplete() {
                            showCategory(VMateSplashActivity.weddingStatusList);
                        }
                    }).showForCategory();
                }
                break;
        }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before every findViewById below; otherwise each lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_activity);
        // activity must be set before showCategory runs at the end of this method, because
        // showCategory builds its GridLayoutManager and adapter from this.activity.
        this.activity = this;
        // The top native ad reports to NewLanguageNativeAdListener and the bottom one to
        // NewLanguageBannerAdListener. Both load asynchronously, so the rest of onCreate does not
        // wait for them.
        this.topNativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.Fb_Native));
        this.topNativeAd.loadAd(
                this.topNativeAd.buildLoadAdConfig()
                        .withAdListener(new NewLanguageNativeAdListener(this))
                        .build());
        this.bottomNativeAd = new com.facebook.ads.NativeAd(this, getResources().getString(R.string.Fb_Native));
        bottomNativeAd.loadAd(bottomNativeAd.buildLoadAdConfig().withAdListener(new NewLanguageBannerAdListener(this)).build());
        // Each id must exist in language_activity. findViewById returns null for a missing id, and
        // the setOnClickListener calls or the child loops below would then throw
        // NullPointerException.
        this.languageLayout = (LinearLayout) findViewById(R.id.llLanguage);
        this.categoryLayout = (LinearLayout) findViewById(R.id.llCategory);
        // All ten language buttons are looked up as TextView. A different view type under one of
        // these ids would fail the cast with ClassCastException.
        this.gujaratiView = (TextView) findViewById(R.id.imgGujarati);
        this.hindiView = (TextView) findViewById(R.id.imgHindi);
        this.englishView = (TextView) findViewById(R.id.imgEnglish);
        this.punjabiView = (TextView) findViewById(R.id.imgPunjabi);
        this.marathiView = (TextView) findViewById(R.id.imgMarathi);
        this.tamilView = (TextView) findViewById(R.id.imgTamil);
        this.teluguView = (TextView) findViewById(R.id.imgTelugu);
        this.bengaliView = (TextView) findViewById(R.id.imgBengali);
        this.kanadaView = (TextView) findViewById(R.id.imgKanada);
        this.kashmiriView = (TextView) findViewById(R.id.imgKashmiri);
        this.trendingLayout = (LinearLayout) findViewById(R.id.llTrending);
        this.romanticLayout = (LinearLayout) findViewById(R.id.llRomantic);
        this.cuteLayout = (LinearLayout) findViewById(R.id.llCute);
        this.emotionalLayout = (LinearLayout) findViewById(R.id.llEmotional);
        this.sadLayout = (LinearLayout) findViewById(R.id.llSad);
        this.hindiLayout = (LinearLayout) findViewById(R.id.llHindi);
        this.heartBrokenLayout = (LinearLayout) findViewById(R.id.llHeartBroken);
        this.funnyLayout = (LinearLayout) findViewById(R.id.llFunny);
        this.gujaratiLayout = (LinearLayout) findViewById(R.id.llGujarati);
        this.weddingLayout = (LinearLayout) findViewById(R.id.llWedding);
        // The width is read in pixels, and both loops below divide it with integer division. On a
        // 1080-pixel screen, language ImageViews get 360 and category LinearLayouts get 216; on a
        // 1000-pixel screen, 1000/3 truncates to 333.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        for (int i = 0; i < this.languageLayout.getChildCount(); i++) {
            View v = this.languageLayout.getChildAt(i);
            // Only ImageView children of languageLayout get the new width; any other child keeps
            // its width from the layout. The change takes effect at the first layout pass, which
            // comes after onCreate.
            if (v instanceof ImageView) {
                v.getLayoutParams().width = width / 3;
            }
        }
        for (int i = 0; i < this.categoryLayout.getChildCount(); i++) {
            View v = this.categoryLayout.getChildAt(i);
            // Only LinearLayout children of categoryLayout are resized, to a fifth of the screen
            // width each.
            if (v instanceof LinearLayout) {
                v.getLayoutParams().width = width / 5;
            }
        }
        // All twenty buttons share this activity as their listener, so onClick tells them apart
        // only by view id. A new button needs both a registration here and a case in the switch.
        this.gujaratiView.setOnClickListener(this);
        this.hindiView.setOnClickListener(this);
        this.englishView.setOnClickListener(this);
        this.punjabiView.setOnClickListener(this);
        this.marathiView.setOnClickListener(this);
        this.tamilView.setOnClickListener(this);
        this.teluguView.setOnClickListener(this);
        this.bengaliView.setOnClickListener(this);
        this.kanadaView.setOnClickListener(this);
        this.kashmiriView.setOnClickListener(this);
        this.trendingLayout.setOnClickListener(this);
        this.romanticLayout.setOnClickListener(this);
        this.cuteLayout.setOnClickListener(this);
        this.emotionalLayout.setOnClickListener(this);
        this.sadLayout.setOnClickListener(this);
        this.hindiLayout.setOnClickListener(this);
        this.heartBrokenLayout.setOnClickListener(this);
        this.funnyLayout.setOnClickListener(this);
        this.gujaratiLayout.setOnClickListener(this);
        this.weddingLayout.setOnClickListener(this);
        // These views must be looked up before the showCategory calls below, since showCategory
        // and updateList use recyclerView, goToTopLayout, retryView, mainLayout and
        // noInternetLayout.
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclarView);
        this.mainLayout = (LinearLayout) findViewById(R.id.ll_mainlinear);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.ll_nointernet);
        this.retryView = (TextView) findViewById(R.id.retry);
        TextView noInternetText = (TextView) findViewById(R.id.nointernettext);
        this.goToTopLayout = (LinearLayout) findViewById(R.id.ll_gototop);
        // There are three start paths. With isInForeground true, statusListSecond is shown
        // directly. Online, the showOnLoad interstitial comes first and the grid is filled from
        // its onComplete. Offline, the grid is still prepared, but the offline layout is shown.
        if (videoAppControllerJosh.isInForeground) {
            showCategory(VMateSplashActivity.statusListSecond);
        } else if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            // Any exception thrown while creating or showing the interstitial is caught and
            // dropped, so onCreate still finishes. The grid is then filled only if onComplete
            // runs.
            try {
                new InterstitialAdHelper(this, new InterstitialAdHelper.Callback() {
                    @Override
                    public void onComplete() {
                        showCategory(VMateSplashActivity.statusListSecond);
                    }
                }).showOnLoad();
            } catch (Exception e) {
            }
        } else {
            // showCategory is called even offline because it installs the RetryListener on
            // retryView. Without this call a retry tap would do nothing. Its updateList already
            // sees no network, and the two lines after it set the same offline state again.
            showCategory(VMateSplashActivity.statusListSecond);
            this.mainLayout.setVisibility(View.GONE);
            this.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only forwards to the superclass. Nothing is reloaded on resume, so the grid keeps the order
     * set by the last updateList.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * This method can run many times, once per category tap. Every call drops the earlier
     * onScrolled listener before adding its own.
     */
    public void showCategory(Collection<? extends StatusVideoItem> items) {
        // The grid has 8 spans per row. The lookup gives each item either 8 spans (a full row) or
        // 4 spans (half a row).
        final GridLayoutManager glm = new GridLayoutManager(this.activity, 8);
        // Every seventh item takes the full row, the others half of it.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 7, 14 and so on take 8 spans. The rows therefore run [0], [1,2],
                // [3,4], [5,6], [7], [8,9] and so on. Since updateList shuffles items, which item
                // lands on a full-width position changes with every fill.
                if (position % 7 == 0)
                    return 8;
                else
                    return 4;
            }
        });
        // A new layout manager replaces the previous one on each call. The listeners below capture
        // this glm, so they always query the manager that is currently attached.
        this.recyclerView.setLayoutManager(glm);
        // clearOnScrollListeners only removes listeners added through addOnScrollListener. The
        // listener set through setOnScrollListener sits in a separate single slot, and each later
        // set call replaces it.
        this.recyclerView.clearOnScrollListeners();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Changes of scroll state are ignored; only scroll movement updates the go-to-top
            // button.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The go-to-top button is visible whenever the first visible item is not position 0.
                if (glm.findFirstVisibleItemPosition() != 0) {
                    goToTopLayout.setVisibility(View.VISIBLE);
                } else {
                    goToTopLayout.setVisibility(View.GONE);
                }
            }
        });
        // This EndlessScrollListener occupies the single setOnScrollListener slot until the set
        // call further down replaces it with an identical one. Its page argument is not used.
        this.recyclerView.setOnScrollListener(new EndlessScrollListener(glm) {
            @Override
            public void onLoadMore(int page) {
                // The category's list is appended once more, so 10 items become 20, then 30.
                updateList(items, true);
            }
        });
        // smoothScrollToPosition animates the grid back to the top. On the way, the onScrolled
        // listener hides this button once position 0 is the first visible item.
        this.goToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // This set call replaces the listener set just above. The items it passes to updateList is
        // this method's parameter, the category's source collection, not the items field.
        this.recyclerView.setOnScrollListener(new EndlessScrollListener(glm) {
            @Override
            public void onLoadMore(int page) {
                updateList(items, true);
            }
        });
        // RetryListener captures this call's collection, so a later retry reloads the category
        // shown last, or statusListSecond if its on-load branch runs.
        this.retryView.setOnClickListener(new RetryListener(this, items));
        // The adapter is built with the title as it stands at this call. A category tap sets title
        // first, and onCreate's first call uses the default.
        this.adapter = new CategoryVideoAdapter(this.activity, this.items, this.title);
        // The first fill always replaces the list, so the previous category's items are dropped
        // and the new adapter gets attached.
        updateList(items, false);
}

    /**
     * When loadMore is false, the list is replaced and the adapter is reattached. When it is true,
     * the items are appended and the adapter is told the data changed.
     */
    public void updateList(Collection<? extends StatusVideoItem> items, boolean loadMore) {
        // The network is checked on every call, load-more included. A load-more attempt while
        // offline hides the grid and shows the offline layout, leaving the list as it was.
        if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            // The list is cleared only on a replace, so load-more keeps the earlier entries and
            // adds the whole source collection again after them.
            if (!loadMore)
                this.items.clear();
            // addAll copies the source elements into the items field. An empty source leaves the
            // list empty on a replace and unchanged on load-more.
            this.items.addAll(items);
            // The shuffle covers the whole list, earlier entries included. After a load-more, an
            // item the user already scrolled past can move to any position.
            Collections.shuffle(this.items);
            // On load-more the attached adapter only needs notifyDataSetChanged. On a replace,
            // showCategory has just built a new adapter that is not attached yet, so setAdapter is
            // needed.
            if (loadMore)
                this.adapter.notifyDataSetChanged();
            else
                this.recyclerView.setAdapter(this.adapter);
        } else {
            // Offline, items and the adapter are left as they were; only the two layouts switch.
            this.mainLayout.setVisibility(View.GONE);
            this.noInternetLayout.setVisibility(View.VISIBLE);
        }
 }
}
