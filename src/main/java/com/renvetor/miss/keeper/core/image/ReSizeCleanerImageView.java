/*
 * Adds no behaviour to SUReSizeImageVIew. Its two-argument constructor lets XML layouts inflate it
 * and passes the attributes on to the base class.
 */
package com.renvetor.miss.keeper.core.image;

import android.content.Context;
import android.util.AttributeSet;

import com.sydetec.suandroidbase.image.view.SUReSizeImageVIew;

/**
 * Image view sized by the base library's width to height ratio, for the app's ad images.
 */
public class ReSizeCleanerImageView extends SUReSizeImageVIew {

    public ReSizeCleanerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
