// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Load outcome: result is set (to null) on success, failed is set on failure.
 */
public class LoadTracker {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public boolean failed;

    /**
     * Called after failed is set; a subclass reacts to the failure here.
     */
    public void onFailure(int code, String message) {
    }
}
