/*
 * Builds the download URL for an Image, adding an image-processing query for QINIU images and
 * returning other URLs unchanged.
 */
package com.sydetec.suandroidbase.image.glide.url;

import android.text.TextUtils;

import com.sydetec.suandroidbase.model.Image;

public class QiniuUrlProvider implements UrlProvider {

    private Image image;

    public QiniuUrlProvider(final Image image) {
        this.image = image;
    }

    @Override
    public String buildUrl(final int width, final int height) {
        String result;
        if (null == image) {
            // A null image yields an empty URL.
            result = "";
        } else {
            // Switching on the enum needs a non-null type.
            switch (image.type) {
                case QINIU:
                    if (!TextUtils.isEmpty(image.url)
                            && image.url.endsWith(".gif")) {
                        // QINIU URLs ending in ".gif" are returned as-is, with no query.
                        result = image.url;
                    } else if (!image.isUseWebp) {
                        // Other QINIU URLs get a query; isUseWebp selects the webp variant with
                        // q/75 instead of png. Width and height are not used.
                        result = image.url + "?"
                                + String.format("imageView2/%d/format/png", 1);
                    } else {
                        result = image.url + "?"
                                + String.format("imageView2/%d/q/75/format/webp", 1);
                    }
                    break;
                default:
                    result = image.url;
                    break;
            }
        }

        return result;
    }
}
