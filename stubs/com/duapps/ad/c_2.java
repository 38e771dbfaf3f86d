// Stand-in for the DU ad SDK's native ad listener (obfuscated name as called); the DU ad network can't be reached here.
package com.duapps.ad;

public interface c_2 {
    /** The ad has loaded. */
    void a(e nativeAd);

    /** The ad failed to load. */
    void a(e nativeAd, a_2 error);

    /** The ad was clicked. */
    void b(e nativeAd);
}
