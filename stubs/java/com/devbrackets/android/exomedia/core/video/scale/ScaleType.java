/*
 * Stand-in for ExoMedia (com.devbrackets.android.exomedia), written for this app; not the real
 * library. Playing is handed to the framework's android.widget.VideoView.
 */
package com.devbrackets.android.exomedia.core.video.scale;

/** How the video fills the view. */
public enum ScaleType {
    FIT_XY
}
