/*
 * Declares one no-argument notification, onComplete, for implementers to receive.
 */
package ads.listeners.proxy;

public interface CompletionCallback {
    void onComplete();
}
