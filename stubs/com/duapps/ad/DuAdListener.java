// Stand-in for the DU ad SDK's native ad listener; the DU ad network can't be reached here.
package com.duapps.ad;

public interface DuAdListener {
    /** The ad has loaded. */
    void onAdLoaded(DuNativeAd nativeAd);

    /** The ad failed to load. */
    void onError(DuNativeAd nativeAd, AdError error);

    /** The ad was clicked. */
    void onClick(DuNativeAd nativeAd);
}
