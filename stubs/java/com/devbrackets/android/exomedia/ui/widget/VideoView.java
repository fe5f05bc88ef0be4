/*
 * Stand-in for ExoMedia (com.devbrackets.android.exomedia), written for this app; not the real
 * library. Playing is handed to the framework's android.widget.VideoView.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/** A video view that plays through a framework VideoView child. */
public class VideoView extends FrameLayout {

    private final android.widget.VideoView videoView;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private int repeatMode;
    // Settings kept for the caller; the framework view has no matching option to hand them to.
    private boolean handleAudioFocus;
    private ScaleType scaleType;
    private boolean measureBasedOnAspectRatioEnabled;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mediaPlayer -> {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        videoView.setOnCompletionListener(mediaPlayer -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
            if (repeatMode != 0) {
                videoView.seekTo(0);
                videoView.start();
            }
        });
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Stops and releases the player; the framework view always lets go of its surface. */
    public void stopPlayback(boolean clearSurface) {
        videoView.stopPlayback();
    }

    public void setHandleAudioFocus(boolean handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
    }

    /** Plays the given video from its start; null drops the current one. */
    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
        if (uri != null) {
            videoView.start();
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Any non-zero mode replays the video when it completes. */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
        this.measureBasedOnAspectRatioEnabled = enabled;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }
}
