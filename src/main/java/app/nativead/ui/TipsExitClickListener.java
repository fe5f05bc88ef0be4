/*
 * Dialog button listener that closes the TipsActivity it was built with, whatever dialog or button
 * index it receives.
 */
package app.nativead.ui;

import android.content.DialogInterface;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.TipsActivity;

public class TipsExitClickListener implements DialogInterface.OnClickListener {

    private final TipsActivity activity;

    public TipsExitClickListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Exit activity
        activity.finish();
    }

}
