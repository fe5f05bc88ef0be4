/*
 * Stand-in for ExoMedia (com.devbrackets.android.exomedia), written for this app; not the real
 * library. Playing is handed to the framework's android.widget.VideoView.
 */
package com.devbrackets.android.exomedia.listener;

/** Told when the video has played to its end. */
public interface OnCompletionListener {

    void onCompletion();
}
