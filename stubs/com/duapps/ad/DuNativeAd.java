// Stand-in for the DU ad SDK's native ad: no network is reached, so every load ends in an error.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class DuNativeAd {

    private DuAdListener listener;

    /**
     * The placement id and cache size are ignored, unlike the real SDK, which loads ads for that
     * placement.
     */
    public DuNativeAd(Context context, int pid, int cacheSize) {
    }

    /**
     * Sets the ad listener.
     */
    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad. The network can't be reached, so the listener gets an error on the main
     * thread, as it would for a placement with no fill.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The AdError here is empty, while the real SDK's AdError carries an error
                    // code and message.
                    listener.onError(DuNativeAd.this, new AdError());
                }
            }
        });
    }

    /**
     * Unregisters the view registered for interaction; nothing is registered without an ad.
     */
    public void unregisterView() {
    }

    /**
     * Registers the view for interaction; without a loaded ad there is nothing to click through to.
     */
    public void registerViewForInteraction(View view) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    /** Title; null while no ad is loaded. */
    public String getTitle() {
        return null;
    }

    /** Short description; null while no ad is loaded. */
    public String getShortDesc() {
        return null;
    }

    /** Call-to-action text; null while no ad is loaded. */
    public String getCallToAction() {
        return null;
    }

    /** Image URL; null while no ad is loaded. */
    public String getImageUrl() {
        return null;
    }

    /** Icon URL; null while no ad is loaded. */
    public String getIconUrl() {
        return null;
    }
}
