/*
 * Forwards each ad listener callback to an optional delegate and reports load success or failure
 * to an optional LoadTracker. Every method is synchronized on the proxy, so swapping the delegate
 * or tracker never interleaves with a forwarded callback. A callback that arrives while no
 * delegate is set is dropped. Only onLoaded, onFailed and onFailedWithMessage touch the tracker,
 * and they do so after the delegate has been called, taking the tracker's own monitor while still
 * holding the proxy's.
 */
package ads.listeners.proxy;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatc;

import javax.annotation.concurrent.GuardedBy;

public final class AdListenerProxy extends AdListenerStub implements TrackerReceiver {

    /**
     * Target of every forwarded callback; while null, callbacks do nothing beyond the tracker
     * updates.
     */
    @GuardedBy("this")
    public RemoteAdListener delegate;

    /**
     * Supplied through setTracker from TrackerReceiver; read only by the load and failure
     * callbacks.
     */
    @GuardedBy("this")
    public LoadTracker tracker;

    /**
     * Callbacks after this call go to the new delegate, and passing null silences forwarding.
     */
    public final synchronized void setDelegate(RemoteAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onMessageReceived(String message) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onMessageReceived(message);
        }
    }

    @Override
    public final synchronized void onClicked() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onClicked();
        }
    }

    @Override
    public final synchronized void onLoaded() throws RemoteException {
        // The delegate is notified first, so if it throws RemoteException the tracker below is
        // never updated.
        if (this.delegate != null) {
            this.delegate.onLoaded();
        }
        if (this.tracker != null) {
            // Copied to a local so the same object is both locked and written, even if setTracker
            // runs right after this lock is released.
            LoadTracker currentTracker = this.tracker;
            // The tracker's monitor is taken while the proxy's is held, so the lock order here is
            // always proxy first, then tracker.
            synchronized (currentTracker) {
                // A successful load stores null in the tracker's result, whereas the failure paths
                // set failed and call onFailure.
                currentTracker.result.set(null);
            }
        }
    }

    @Override
    public final synchronized void onClosed() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onClosed();
        }
    }

    @Override
    public final synchronized void onOpened() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onOpened();
        }
    }

    @Override
    public final synchronized void onExtrasReceived(Bundle bundle) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onExtrasReceived(bundle);
        }
    }

    @Override
    public final synchronized void onLeftApplication() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onLeftApplication();
        }
    }

    @Override
    public final synchronized void onStatusChanged(int status) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onStatusChanged(status);
        }
    }

    @Override
    public final synchronized void onContentReceived(AdContent content, String str) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onContentReceived(content, str);
        }
    }

    @Override
    public final synchronized void onDetailsReceived(AdDetails details) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onDetailsReceived(details);
        }
    }

    @Override
    public final synchronized void onInfoReceived(zzatc info) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onInfoReceived(info);
        }
    }

    @Override
    public final synchronized void onImpression() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onImpression();
        }
    }

    @Override
    public final synchronized void setTracker(LoadTracker newTracker) {
        this.tracker = newTracker;
    }

    @Override
    public final synchronized void onFailedWithMessage(int errorCode, String message) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onFailedWithMessage(errorCode, message);
        }
        if (this.tracker != null) {
            LoadTracker currentTracker = this.tracker;
            synchronized (currentTracker) {
                // The flag is set before onFailure runs, so onFailure already sees the tracker as
                // failed.
                currentTracker.failed = true;
                currentTracker.onFailure(errorCode, message);
            }
        }
    }

    @Override
    public final synchronized void onStarted() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onStarted();
        }
    }

    @Override
    public final synchronized void onLabelReceived(String label) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onLabelReceived(label);
        }
    }

    @Override
    public final synchronized void onPaused() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onPaused();
        }
    }

    @Override
    public final synchronized void onNamedValue(String name, String value) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onNamedValue(name, value);
        }
    }

    @Override
    public final synchronized void setEventListener(AdEventListener listener) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.setEventListener(listener);
        }
    }

    @Override
    public final synchronized void onResumed() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onResumed();
        }
    }

    @Override
    public final synchronized void onFailed(int errorCode) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onFailed(errorCode);
        }
        if (this.tracker != null) {
            LoadTracker currentTracker = this.tracker;
            synchronized (currentTracker) {
                currentTracker.failed = true;
                // No message exists on this path, so onFailure receives null where
                // onFailedWithMessage would pass the message text.
                currentTracker.onFailure(errorCode, null);
            }
        }
    }

    @Override
    public final synchronized void onEnded() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onEnded();
        }
    }

    @Override
    public final synchronized void onCompleted() throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onCompleted();
        }
    }
}
