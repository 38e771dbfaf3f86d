// Stand-in for the Facebook Audience Network NativeAd: no network is reached, so every load ends in a no-fill error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private AdListener listener;

    /**
     * The placement id is ignored, so no ad request is ever made for it.
     */
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Sets the ad listener.
     */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad. The network can't be reached, so the listener gets an error on the main
     * thread, as it would for a placement with no fill.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Every failure gets the same empty AdError, so callers can't tell no fill
                    // from other errors by code, as they can with the real SDK.
                    listener.onError(NativeAd.this, new AdError());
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
    public String getAdTitle() {
        return null;
    }

    /** Body text; null while no ad is loaded. */
    public String getAdBody() {
        return null;
    }

    /** Call-to-action text; null while no ad is loaded. */
    public String getAdCallToAction() {
        return null;
    }

    /** Cover image; null while no ad is loaded. */
    public Image getAdCoverImage() {
        return null;
    }

    /** Icon; null while no ad is loaded. */
    public Image getAdIcon() {
        return null;
    }

    /** AdChoices icon; null while no ad is loaded. */
    public Image getAdChoicesIcon() {
        return null;
    }

    public interface Image {
        /** The image's URL. */
        String getUrl();
    }
}
