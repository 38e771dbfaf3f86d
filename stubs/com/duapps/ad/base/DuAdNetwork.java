// Stand-in for the DU ad SDK's initialisation; the DU ad network can't be reached here, so the config is not used.
package com.duapps.ad.base;

import android.content.Context;

public class DuAdNetwork {

    /**
     * Starts the SDK with the placements of the given JSON config. Nothing is fetched.
     */
    public static void init(Context context, String config) {
    }
}
