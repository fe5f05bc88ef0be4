/*
 * Click handler that checks connectivity with HomeActivitynew_Josh.isNetworkConnected. While
 * offline it only shows a short toast. Once online it dismisses the static noInternetDialog, so
 * that dialog must exist before the click.
 */
package app.nativead.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;

public final class ConnectionClickListener implements View.OnClickListener {
    public final Activity activity;

    public ConnectionClickListener(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        boolean networkConnected = HomeActivitynew_Josh.isNetworkConnected(activity);
        if (!networkConnected) {
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            HomeActivitynew_Josh.noInternetDialog.dismiss();
        }
    }
}
