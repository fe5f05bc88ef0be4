package app.nativead.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;

/**
 * Opens this app's own store page.
 */
public class PlayStoreClickListener implements View.OnClickListener {
    public final HomeActivitynew_Josh activity;

    public PlayStoreClickListener(HomeActivitynew_Josh activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // The market scheme needs a store app. Without one, ActivityNotFoundException is thrown
        // and the web page opens instead, so the fallback needs a browser.
        try {
            //Open the Google PlayStore app to the application's store page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            //Google PlayStore app was not found, so open the application's store page in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
