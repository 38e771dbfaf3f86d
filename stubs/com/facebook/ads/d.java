// Stand-in for the Facebook Audience Network AdListener (obfuscated name as called); ads can't be reached here.
package com.facebook.ads;

public interface d {
    void onError(a_2 ad, c error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);
}
