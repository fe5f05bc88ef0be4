/*
 * Click handler that dismisses the dialog given to its constructor. The activity argument is
 * accepted but not stored, so only the dialog is kept.
 */
package app.nativead.ui;

import android.app.Dialog;
import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.HomeActivitynew_Josh;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClickListener(HomeActivitynew_Josh activity, Dialog dialog) {
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
