/*
 * Dialog button listener that opens the system wireless settings screen from the TipsActivity it
 * holds, ignoring which dialog and button fired.
 */
package app.nativead.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.TipsActivity;

/**
 * WiFi settings click listener to open wireless setting activity.
 */
public class TipsWifiSettingsClickListener implements DialogInterface.OnClickListener {

    private final TipsActivity activity;

    public TipsWifiSettingsClickListener(TipsActivity activity) {
        this.activity = activity;
    }

    /**
     * startActivity is called on the held activity, so that activity launches the settings screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Open wireless settings activity
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

}
