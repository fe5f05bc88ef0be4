/*
 * Stand-in for Google Play services ads, written for this app; not the real library. Nothing loads
 * or fills.
 */
package com.google.android.gms.internal.ads;

/** Opaque info handed to AdListenerProxy.onInfoReceived. */
public class zzatc {
}
