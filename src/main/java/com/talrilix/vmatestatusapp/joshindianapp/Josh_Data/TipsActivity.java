/*
 * Shows one tip from a fixed set of string resources, chosen by the static
 * MainActivity.selectedIndex, on the vmateactivity_tipshotstar layout. Before showing it, onCreate
 * checks whether a mobile or Wi-Fi network is connected or connecting. If neither is, it opens a
 * dialog whose Ok and Setting buttons go to TipsExitClickListener and
 * TipsWifiSettingsClickListener. The tip text is set either way, so it sits behind the dialog when
 * the device is offline.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;

import app.nativead.ui.TipsExitClickListener;
import app.nativead.ui.TipsWifiSettingsClickListener;

public class TipsActivity extends AppCompatActivity {

    /**
     * Eight tip strings in display order; the position in this array is the index that
     * MainActivity.selectedIndex must match.
     */
    public static int[] tipTextIds = {
            R.string.aa,
            R.string.bb,
            R.string.cc,
            R.string.dd,
            R.string.ee,
            R.string.ff,
            R.string.gg,
            R.string.hh};
    public TextView tipTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmateactivity_tipshotstar);
        tipTextView = findViewById(R.id.txt);
        boolean isConnected = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all, so isConnected stays false and the
        // nested type checks are skipped.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifiNetwork =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Only the mobile and Wi-Fi types count. An active network of any other type still
            // leaves isConnected false and brings up the dialog.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) ||
                    (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                isConnected = true;
            }
        }
        // The dialog does not stop onCreate, so the tip below is set even while the dialog is
        // showing.
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            TipsExitClickListener exitClickListener = new TipsExitClickListener(TipsActivity.this);
            builder.setPositiveButton("Ok", exitClickListener);
            TipsWifiSettingsClickListener wifiClickListener = new TipsWifiSettingsClickListener(TipsActivity.this);
            builder.setNegativeButton("Setting", wifiClickListener);
            builder.create().show();
        }
        // selectedIndex must be 0 to 7. For example, 2 shows R.string.cc, and 8 or a negative
        // value throws ArrayIndexOutOfBoundsException.
        tipTextView.setText(tipTextIds[MainActivity.selectedIndex]);
    }

}
