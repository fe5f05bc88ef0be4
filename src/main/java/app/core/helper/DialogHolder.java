package app.core.helper;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * The type Dialog holder.
 */
public class DialogHolder {
    /**
     * The Dialog.
     */
    public Dialog dialog;
    /**
     * The Status text.
     */
    public TextView statusText;
    /**
     * The Status message.
     */
    public String statusMessage;
    /**
     * The Activity.
     */
    public Activity activity;
    /**
     * The Animation res id.
     */
    public int animationResId;
    /**
     * The Style res id.
     */
    public int styleResId;
    /**
     * The Cancelable.
     */
    public boolean cancelable = true;

    /**
     * Instantiates a new Dialog holder.
     *
     * @param activity the activity
     */
    public DialogHolder(Activity activity) {
        // Only the activity is set here; dialog, statusText and statusMessage stay null, the
        // resource ids stay 0, and cancelable stays true until a caller assigns them.
        this.activity = activity;
    }
}
