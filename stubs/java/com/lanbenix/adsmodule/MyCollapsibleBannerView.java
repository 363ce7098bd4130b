package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain stand-in for an ad view: an empty frame, since no ad is served. */
public class MyCollapsibleBannerView extends FrameLayout {
    public MyCollapsibleBannerView(Context context) {
        super(context);
    }

    public MyCollapsibleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
