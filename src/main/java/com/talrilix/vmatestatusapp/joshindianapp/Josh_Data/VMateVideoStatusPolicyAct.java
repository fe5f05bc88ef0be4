/*
 * Opens a fixed privacy-policy page in a full-screen WebView. JavaScript and DOM storage are on,
 * and the cache is off. The progress bar is made visible before PolicyWebViewClient is attached.
 * Back returns to HomeActivitynew_Josh.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.talrilix.vmatestatusapp.R;

import app.status.ui.PolicyWebViewClient;

public class VMateVideoStatusPolicyAct extends Activity {

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The home screen is then started as a new
        // activity, not returned to from the back stack.
        super.onBackPressed();
        startActivity(new Intent(VMateVideoStatusPolicyAct.this, HomeActivitynew_Josh.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmatepolicyhotstar);

        // to make activity of full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // hardware acceleration for the window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // variable initialization...
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.wv_privacy_policy);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the page that is loaded below.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each visit fetch the policy from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        // Hardware layer from API 19 onward, and a software layer on older devices.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // loading url in web view
        webView.loadUrl("https://policy.example/privacy-policy.html");

        // to request focus
        webView.requestFocus();

        // progress bar
        progressBar.setVisibility(View.VISIBLE);

        // The client is attached after loadUrl is called, and it is given this activity.
        webView.setWebViewClient(new PolicyWebViewClient(VMateVideoStatusPolicyAct.this));
    }
}
