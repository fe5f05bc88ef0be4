/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), written for this app; not the real SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The AdChoices corner: a plain, empty layout. */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in shows no choices, so the ad and the expand flag are not used. */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
