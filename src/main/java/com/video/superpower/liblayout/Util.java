package com.video.superpower.liblayout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

public class Util {

    // A layer of the given size, placed at (x, y) in its FrameLayout parent
    public static FrameLayout createLayerTop(Context context, int x, int y, int width, int height) {
        FrameLayout layer = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layer.setLayoutParams(layoutParams);
        return layer;
    }
}
