package app.status.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateVideoStatusPolicyAct;

/**
 * Keeps the policy page's links inside its WebView and hides the activity's progress bar once a
 * page has finished loading.
 */
public class PolicyWebViewClient extends WebViewClient {

    /**
     * Used only to hide the activity's progressBar, which must be set before any page finishes.
     */
    private final VMateVideoStatusPolicyAct activity;

    public PolicyWebViewClient(VMateVideoStatusPolicyAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets this WebView load the link itself instead of handing it to a browser.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every page that finishes, so once hidden the bar stays hidden for later links.
        activity.progressBar.setVisibility(View.GONE);
    }
}
