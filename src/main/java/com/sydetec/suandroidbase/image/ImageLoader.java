/*
 * Executes an ImageRequest within a given context; implementations pick the loading backend.
 */
package com.sydetec.suandroidbase.image;

import android.content.Context;

public interface ImageLoader {

    void load(final Context context, final ImageRequest imageRequest);
}
