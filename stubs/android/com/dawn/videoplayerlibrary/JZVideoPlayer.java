package com.dawn.videoplayerlibrary;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player of com.dawn.videoplayerlibrary, which is not published. A video
 * player is a device/renderer concern, so this one never plays: it only holds the video address,
 * and the static playback controls have nothing to pause or release.
 */
public abstract class JZVideoPlayer extends FrameLayout {

    protected String url;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
    }

    public static void goOnPlayOnPause() {
    }

    public static void releaseAllVideos() {
    }

    public static void setJzUserAction(Object userAction) {
    }
}
