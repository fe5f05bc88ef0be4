/*
 * Stand-in for Google Play services ads, written for this app; not the real library. Nothing loads
 * or fills.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

/** An object handed across a binder. */
public interface IObjectWrapper extends IInterface {

    /** Turns a binder into an IObjectWrapper. */
    abstract class Stub {

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IObjectWrapper.class.getName());
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
