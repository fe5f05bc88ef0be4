package app.nativead.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;

import app.core.helper.UserPrefs;

import java.util.concurrent.TimeUnit;

/**
 * Video countdown timer supports progress bar / display update.
 */
public class VideoCountdownTimer extends CountDownTimer {

    private final StatusVideoPlayActivityJosh.CountdownHost countdownHost;

    public VideoCountdownTimer(StatusVideoPlayActivityJosh.CountdownHost countdownHost,
                               long millisInFuture, long countDownInterval) {
        // Progress is set in whole seconds left, so the progress bar's maximum has to be set by
        // the host in seconds for the bar to fill.
        super(millisInFuture, countDownInterval);
        this.countdownHost = countdownHost;
    }

    @Override
    public void onFinish() {
        // Show the done text and reset the progress bar
        countdownHost.outer.timecount.setText("Done!");
        countdownHost.outer.loadingBar.setProgress(0);

        // Stored values are parsed as integers; a non-numeric stored string throws
        // NumberFormatException here.
        int tempPoint = 10 + Integer.parseInt(UserPrefs.openPreferences("UserData").getString("tempPoint", "0"));
        int videoCount = Integer.parseInt(UserPrefs.openPreferences("UserData").getString("videoCount", "0")) + 1;

        // Increase user's total point by 10 and save it
        int totalPoint = 10 + Integer.parseInt(UserPrefs.getUserPoint());
        // Each finished countdown adds 10, e.g. a stored point of "40" becomes "50"; tempPoint
        // also gains 10 and videoCount gains 1.
        UserPrefs.saveStringPref("point", String.valueOf(totalPoint));
        // Increase user's temporary point by 10 and save it
        UserPrefs.saveStringPref("tempPoint", String.valueOf(tempPoint));

        UserPrefs.saveStringPref("videoCount", String.valueOf(videoCount));

        // Refresh point, hide the countdown view
        countdownHost.outer.tvPoints.setText(UserPrefs.getUserPoint());
        countdownHost.outer.timerlayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Update TextView with countdown value
        countdownHost.outer.timecount.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        // Update progress bar on timer tick
        countdownHost.outer.loadingBar.setProgress((int)(millisUntilFinished / 1000));
    }

}
