package app.core.helper;

/**
 * The type Dismiss dialog task.
 */
public class DismissDialogTask implements Runnable {
    public final DialogHolder holder;

    /**
     * Instantiates a new Dismiss dialog task.
     *
     * @param holder the holder
     */
    public DismissDialogTask(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Any exception from dismiss is swallowed, so a failed dismissal never crashes the posting
        // handler.
        try {
            holder.dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
