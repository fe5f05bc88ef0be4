/*
 * Acts as the launch screen, and it loads the shared video lists that later screens read from
 * static fields. onCreate sets up the ad SDK, builds or reuses the Retrofit client and, when
 * online, sends one request for the full-screen status list plus ten category and ten language
 * requests, each handled by a VideoListCallback. The Get Start button stays hidden until the
 * storage permission handler reports a grant. A tap on it either shows the no-internet dialog or
 * opens HomeActivitynew_Josh and closes this screen. Back goes through BackAdHelper instead of the
 * default handling.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.permission.PermissionHandler;
import app.permission.PermissionRequester;
import app.status.model.StatusVideoItem;
import app.nativead.ui.VideoListCallback;
import app.core.helper.ApiConfig;
import app.core.helper.ApiService;
import app.core.helper.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VMateSplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate from the shared Retrofit client, so it is null until a splash screen has
     * run once.
     */
    public static ApiService apiService;
    /**
     * The category and language lists are static so that other screens can read what the callbacks
     * put into them. They live for the whole process and are not cleared here before new requests
     * go out.
     */
    public static ArrayList<StatusVideoItem> trendingStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> romanticStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> cuteStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> emotionalStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> sadStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> hindiStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> heartBrokenStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> funnyStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> gujaratiStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> weddingStatusList = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListC = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListD = new ArrayList();
    /**
     * The endpoint for the full-screen status request.
     */
    public static String apiPath = "/alex_morgan/api2.php";
    public static ArrayList<StatusVideoItem> gujaratiVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> hindiVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> englishVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> punjabiVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> marathiVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> tamilVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> teluguVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> bengaliVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> kanadaVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> kashmiriVideoList = new ArrayList();
    public static ArrayList<StatusVideoItem> videoListP = new ArrayList();
    public static ArrayList<StatusVideoItem> videoListQ = new ArrayList();
    public static ArrayList<StatusVideoItem> videoListR = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListSecond = new ArrayList();
    /**
     * The endpoint for the ten category requests, sent with the names in categoryNames.
     */
    public static String verticalVideoApiPath = "/alex_morgan/video/Vertical%20Video%20Status/api.php";
    public static String languageApiPath = "/alex_morgan/video/Language/api.php";
    public Activity activity;
    public Button startButton;

    /**
     * Offline is checked first and only shows the dialog. Online, each of the three UserData
     * branches opens HomeActivitynew_Josh with a slide and finishes this screen, so the stored
     * keys do not change where the user goes.
     */
    public class GetStartClickListener implements View.OnClickListener {
        GetStartClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!UserPrefs.isNetworkConnected(VMateSplashActivity.this.getApplicationContext())) {
                VMateSplashActivity.this.showNoInternetDialog();
            } else if (!UserPrefs.openPreferences("UserData").contains("mobile")) {
                UserPrefs.startActivityWithSlide(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            } else if (UserPrefs.openPreferences("UserData").contains("name")) {
                UserPrefs.startActivityWithSlide(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            } else {
                UserPrefs.startActivityWithSlide(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            }
        }
    }

    /**
     * A grant is the only thing that reveals the Get Start button. If the storage permissions are
     * refused, the button stays hidden.
     */
    private class StoragePermissionHandler extends PermissionHandler {
        StoragePermissionHandler() {
        }

        @Override
        public void onGranted() {
            VMateSplashActivity.this.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Audience Network SDK is initialized before any ad object is made on this or later
        // screens.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_splash);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        this.activity = this;
        // The Retrofit instance is built once and kept in ApiConfig.retrofitClient, so later launches
        // reuse it and its base URL.
        if (ApiConfig.retrofitClient == null) {
            ApiConfig.retrofitClient = new Retrofit.Builder().baseUrl(ApiConfig.baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        }
        apiService = ApiConfig.retrofitClient.create(ApiService.class);
        // Installs a VM policy with no checks enabled, which replaces any VM policy set earlier in
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            // The full screen status list, then each category and language list by the name its
            // screen shows; VideoListCallback fills the matching static list, and nothing is
            // requested while offline.
            apiService.postWithCategory(apiPath, "Full_Screen_Video_Status", "string").enqueue(new VideoListCallback(this));
            // The names and lists are paired by index, so both arrays must keep the same order and
            // length. For example, index 6 sends "Heart Broken" and fills heartBrokenStatusList.
            String[] categoryNames = {"Trending", "Romantic", "Cute", "Emotional", "Sad", "Hindi", "Heart Broken", "Funny", "Gujarati", "Wedding"};
            List<ArrayList<StatusVideoItem>> categoryLists = Arrays.asList(trendingStatusList, romanticStatusList, cuteStatusList, emotionalStatusList, sadStatusList, hindiStatusList, heartBrokenStatusList, funnyStatusList, gujaratiStatusList, weddingStatusList);
            String[] languageNames = {"Gujarati", "Hindi", "English", "Punjabi", "Marathi", "Tamil", "Telugu", "Bengali", "Kanada", "Kashmiri"};
            List<ArrayList<StatusVideoItem>> languageLists = Arrays.asList(gujaratiVideoList, hindiVideoList, englishVideoList, punjabiVideoList, marathiVideoList, tamilVideoList, teluguVideoList, bengaliVideoList, kanadaVideoList, kashmiriVideoList);
            // Ten category requests go to verticalVideoApiPath and ten language requests go to
            // languageApiPath. "Hindi" and "Gujarati" appear in both sets but fill different
            // lists, because the endpoint differs.
            for (int i = 0; i < categoryNames.length; i++)
                apiService.postWithCategory(verticalVideoApiPath, categoryNames[i], "string").enqueue(new VideoListCallback(this, categoryLists.get(i)));
            for (int i = 0; i < languageNames.length; i++)
                apiService.postWithCategory(languageApiPath, languageNames[i], "string").enqueue(new VideoListCallback(this, languageLists.get(i)));
        } else {
            showNoInternetDialog();
        }
        // The button starts out GONE so it cannot be tapped before the permission result.
        // StoragePermissionHandler.onGranted makes it visible.
        this.startButton = (Button) findViewById(R.id.btnGetStart);
        this.startButton.setVisibility(View.GONE);
        // The animation is loaded with the application context held by videoAppControllerJosh, not
        // with this activity.
        this.startButton.startAnimation(AnimationUtils.loadAnimation(videoAppControllerJosh.appContext, R.anim.bounce_click_continue));
        this.startButton.setOnClickListener(new GetStartClickListener());
        PermissionRequester.MPermissions options = new PermissionRequester.MPermissions();
        options.warningTitle = "Warning!";
        options.infoTitle = "Info";
        // The check asks for read and write external storage together. Only the handler's
        // onGranted path changes this screen.
        PermissionRequester.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "storage permissions are required because...", options, new StoragePermissionHandler());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: BackAdHelper shows the interstitial and closes this
        // activity.
        BackAdHelper.showAd();
        // The slide-out transition applies to whatever BackAdHelper does to close or leave the
        // screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Shared by onCreate and the Get Start listener. Each call builds a new dialog, so two offline
     * paths in a row can stack two dialogs.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this.activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.vmate_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so the Ok button's dismiss is the only way to close it.
        dialog.setCancelable(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText("Please Check Your Internet Connection!");
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
