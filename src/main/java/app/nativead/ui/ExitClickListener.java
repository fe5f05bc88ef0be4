/*
 * Click handler for an exit choice. It finishes the activity and, on API 19 and above, also
 * finishes the activities below it in the task that share its affinity. Then it dismisses the
 * given dialog.
 */
package app.nativead.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;

public class ExitClickListener implements View.OnClickListener {
    public final HomeActivitynew_Josh activity;
    public final Dialog dialog;

    public ExitClickListener(HomeActivitynew_Josh activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.finishAffinity();
        }
        dialog.dismiss();
    }
}
