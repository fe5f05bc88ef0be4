/*
 * Application class that seeds default values into the "UserData" preferences and tracks the
 * activity in front. onCreate stores itself in appContext and registers itself for activity
 * lifecycle callbacks. Then, for each of seven keys, it writes a default string only when the key
 * is absent, so values saved on earlier runs are kept. Of the callbacks, only onActivityResumed
 * does anything: it records the resumed activity.
 */
package com.talrilix.vmatestatusapp.joshindianapp.JoshCommon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.core.helper.UserPrefs;

public class videoAppControllerJosh extends Application implements Application.ActivityLifecycleCallbacks {

    public static Context appContext;
    public static boolean isInForeground = false;
    public static boolean isPlayingAd = false;
    public static boolean adsEnabled;
    /** The activity resumed last, the one on screen; BackAdHelper closes it. */
    public static Activity resumedActivity;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only while null, so a later onCreate never replaces the first instance stored.
        if (appContext == null)
            appContext = this;
        // Registering here, before any activity starts, lets onActivityResumed see each activity
        // from the first one on.
        registerActivityLifecycleCallbacks(this);

        // Each key has its own try block, so an exception while seeding one key is printed and the
        // remaining keys are still seeded. Numbers are stored as strings, e.g. "10" for spin.
        try {
            if (!UserPrefs.openPreferences("UserData").contains("spin")) {
                UserPrefs.saveStringPref("spin", "10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("scratch")) {
                UserPrefs.saveStringPref("scratch", "10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("scratchBySpin")) {
                UserPrefs.saveStringPref("scratchBySpin", "5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("tempPoint")) {
                UserPrefs.saveStringPref("tempPoint", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("nativeAd")) {
                UserPrefs.saveStringPref("nativeAd", "YOUR_PLACEMENT_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("interstitialAd")) {
                UserPrefs.saveStringPref("interstitialAd", "YOUR_PLACEMENT_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!UserPrefs.openPreferences("UserData").contains("nativeBannerAd")) {
                UserPrefs.saveStringPref("nativeBannerAd", "YOUR_PLACEMENT_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
