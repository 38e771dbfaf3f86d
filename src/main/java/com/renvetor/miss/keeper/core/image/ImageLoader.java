/*
 * Routes every image load through ImageManager.display with one fixed priority.
 */
package com.renvetor.miss.keeper.core.image;

import android.widget.ImageView;

import com.sydetec.suandroidbase.image.ImageManager;
import com.sydetec.suandroidbase.image.Priority;

/**
 * Loads images for the app's views through the base library's image manager.
 */
public class ImageLoader {

    /**
     * A null or empty URL leaves the view unchanged.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Every caller gets Priority.NORMAL; there is no per-call priority.
        ImageManager.display(imageView, url, Priority.NORMAL);
    }
}
