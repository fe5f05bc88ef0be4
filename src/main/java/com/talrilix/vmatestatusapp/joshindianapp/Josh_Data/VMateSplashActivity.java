package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.app.Dialog;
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
import app.status.model.VideoItem;
import app.nativead.ui.VideoListCallback;
import app.status.util.ApiClient;
import app.status.util.ApiService;
import app.status.util.UserPrefs;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VMateSplashActivity extends AppCompatActivity {
    /**
     * These static lists live for the whole process and are shared by other screens; each is
     * created empty and filled only by code that writes to it.
     */
    public static ApiService apiService;
    public static ArrayList<StatusVideoItem> statusListS = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListT = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListU = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListV = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListW = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListX = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListY = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListZ = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListA = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListB = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListC = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListD = new ArrayList();
    public static String apiPath = "/alex_morgan/api2.php";
    public static ArrayList<VideoItem> videoListF = new ArrayList();
    public static ArrayList<VideoItem> videoListG = new ArrayList();
    public static ArrayList<VideoItem> videoListH = new ArrayList();
    public static ArrayList<VideoItem> videoListI = new ArrayList();
    public static ArrayList<VideoItem> videoListJ = new ArrayList();
    public static ArrayList<VideoItem> videoListK = new ArrayList();
    public static ArrayList<VideoItem> videoListL = new ArrayList();
    public static ArrayList<VideoItem> videoListM = new ArrayList();
    public static ArrayList<VideoItem> videoListN = new ArrayList();
    public static ArrayList<VideoItem> videoListO = new ArrayList();
    public static ArrayList<VideoItem> videoListP = new ArrayList();
    public static ArrayList<VideoItem> videoListQ = new ArrayList();
    public static ArrayList<VideoItem> videoListR = new ArrayList();
    public static ArrayList<StatusVideoItem> statusListSecond = new ArrayList();
    public static String verticalVideoApiPath = "/alex_morgan/video/Vertical%20Video%20Status/api.php";
    public static String languageApiPath = "/alex_morgan/video/Language/api.php";
    public Activity activity;
    public Button startButton;

    public class GetStartClickListener implements View.OnClickListener {
        GetStartClickListener() {
        }

        @Override
        public void onClick(View v) {
            Button btnGetStart = VMateSplashActivity.this.startButton;
            // Network is checked again on every tap, so going offline after launch still shows the
            // dialog instead of moving on.
            if (!UserPrefs.isNetworkConnected(VMateSplashActivity.this.getApplicationContext())) {
                VMateSplashActivity.this.showNoInternetDialog();
            } else if (!UserPrefs.getPrefs("UserData").contains("mobile")) {
                UserPrefs.openActivity(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            } else if (UserPrefs.getPrefs("UserData").contains("name")) {
                UserPrefs.openActivity(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            } else {
                UserPrefs.openActivity(VMateSplashActivity.this.activity, HomeActivitynew_Josh.class);
                VMateSplashActivity.this.finish();
            }
        }
    }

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
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_splash);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        this.activity = this;
        // The Retrofit instance is built once and kept in ApiClient.retrofit, so later launches
        // reuse it and its base URL.
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = new Retrofit.Builder().baseUrl(ApiClient.baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        }
        // apiService is static and reassigned on each onCreate; the other screens read it through
        // this class.
        apiService = (ApiService) ApiClient.retrofit.create(ApiService.class);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (UserPrefs.isNetworkConnected(getApplicationContext())) {
            // Only the full screen status list is requested here; VideoListCallback receives the
            // result, and nothing is requested while offline.
            apiService.getVideos(apiPath, "Full_Screen_Video_Status", "string").enqueue(new VideoListCallback(this));
        } else {
            showNoInternetDialog();
        }
        this.startButton = (Button) findViewById(R.id.btnGetStart);
        // The start button stays hidden until StoragePermissionHandler.onGranted makes it visible,
        // so without storage permission the user cannot go on.
        this.startButton.setVisibility(View.GONE);
        this.startButton.startAnimation(AnimationUtils.loadAnimation(videoAppControllerJosh.appContext, R.anim.bounce_click_continue));
        this.startButton.setOnClickListener(new GetStartClickListener());
        PermissionRequester.MPermissions obj = new PermissionRequester.MPermissions();
        obj.warningTitle = "Warning!";
        obj.infoTitle = "Info";
        PermissionRequester.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "storage permissions are required because...", obj, new StoragePermissionHandler());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity does not close by itself here.
        BackAdHelper.showAd();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this.activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.vmate_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable: the dialog closes only through its Ok button, which just dismisses it
        // and does not retry.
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
