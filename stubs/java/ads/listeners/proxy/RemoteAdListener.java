// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatc;

public interface RemoteAdListener {
    void onMessageReceived(String message) throws RemoteException;

    void onClicked() throws RemoteException;

    void onLoaded() throws RemoteException;

    void onClosed() throws RemoteException;

    void onOpened() throws RemoteException;

    void onExtrasReceived(Bundle bundle) throws RemoteException;

    void onLeftApplication() throws RemoteException;

    void onStatusChanged(int status) throws RemoteException;

    void onContentReceived(AdContent content, String str) throws RemoteException;

    void onDetailsReceived(AdDetails details) throws RemoteException;

    void onInfoReceived(zzatc info) throws RemoteException;

    void onImpression() throws RemoteException;

    void onFailedWithMessage(int errorCode, String message) throws RemoteException;

    void onStarted() throws RemoteException;

    void onLabelReceived(String label) throws RemoteException;

    void onPaused() throws RemoteException;

    void onNamedValue(String name, String value) throws RemoteException;

    void setEventListener(AdEventListener listener) throws RemoteException;

    void onResumed() throws RemoteException;

    void onFailed(int errorCode) throws RemoteException;

    void onEnded() throws RemoteException;

    void onCompleted() throws RemoteException;
}
