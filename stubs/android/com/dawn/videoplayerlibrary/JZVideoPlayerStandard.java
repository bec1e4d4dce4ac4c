package com.dawn.videoplayerlibrary;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for JZVideoPlayerStandard of com.dawn.videoplayerlibrary (not published): shows the
 * video's thumbnail in thumbImageView and never plays (see JZVideoPlayer).
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    public ImageView thumbImageView;

    public JZVideoPlayerStandard(Context context) {
        super(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
