/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

/** Where an ad's icon goes: a plain layout, usable wherever a MediaView is. */
public class AdIconView extends MediaView {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
