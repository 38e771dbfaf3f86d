/*
 * Receives a loaded bitmap on success, or the failure's cause.
 */
package com.sydetec.suandroidbase.image;

import android.graphics.Bitmap;

public interface ImageCallback {

    void onSuccess(final Bitmap bitmap);

    void onError(final Throwable e);
}
