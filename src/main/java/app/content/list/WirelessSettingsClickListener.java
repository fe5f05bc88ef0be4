/*
 * Dialog button handler that opens the system wireless settings screen from the content reader,
 * without finishing the reader.
 */
package app.content.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;

/**
 * Opens the wireless settings screen when the dialog button is clicked.
 */
public class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    public final VMateContentReadernew activity;

    public WirelessSettingsClickListener(VMateContentReadernew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_WIRELESS_SETTINGS is a platform action string, so the system decides which
        // settings screen is shown.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
