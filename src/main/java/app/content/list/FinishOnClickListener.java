/*
 * Dialog button handler that finishes the given content reader activity when pressed, ignoring
 * which dialog or button fired it.
 */
package app.content.list;

import android.content.DialogInterface;

import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;

/**
 * Finishes the content reader when the dialog button is clicked.
 */
public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final VMateContentReadernew activity;

    public FinishOnClickListener(VMateContentReadernew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
