/*
 * Lazily creates one shared manager that hands image requests to a Glide-backed loader. Callers
 * use display, which drops a null view or empty URL, wraps the URL, view and priority into an
 * ImageRequest and dispatches it with the view's own context.
 */
package com.sydetec.suandroidbase.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sydetec.suandroidbase.model.Image;

/**
 * 图片加载控制类
 */
public class ImageManager {

    private ImageLoader loader = new com.sydetec.suandroidbase.image.glide.GlideImageLoader();

    private static volatile ImageManager instance;

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        if (null == instance) {
            // Double-checked locking: the volatile field plus the second null check ensure only
            // one instance is created even if threads race here.
            synchronized (ImageRequest.class) {
                if (null == instance) {
                    instance = new ImageManager();
                }
            }
        }

        return instance;
    }

    private void dispatch(final Context context, final ImageRequest imageRequest) {
        loader.load(context, imageRequest);
    }

    public static void display(final ImageView imageView, final String url, Priority priority) {
        if (null == imageView || TextUtils.isEmpty(url)) {
            return;
        }

        ImageRequest.Builder builder = new ImageRequest.Builder()
                .setImage(new Image(url))
                .setImageView(imageView)
                .setPriority(priority);
        ImageRequest request = builder.build();

        getInstance().dispatch(imageView.getContext(), request);
    }
}
