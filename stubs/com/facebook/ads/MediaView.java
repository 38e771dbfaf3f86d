// Stand-in for the Facebook Audience Network MediaView: an empty view, since no ad media is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the ad's media; a stand-in ad has none, so the view stays empty.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
