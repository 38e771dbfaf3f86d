/*
 * Glide model loader that turns a UrlProvider into a URL for the requested target width and
 * height.
 */
package com.sydetec.suandroidbase.image.glide.url;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class GlideUrlLoader extends BaseGlideUrlLoader<UrlProvider> {

    @Override
    protected String getUrl(final UrlProvider model, final int width, final int height) {
        return fetchUrl(model, width, height);
    }

    public GlideUrlLoader(final Context context) {
        super(context);
    }

    /**
     * Overridable hook between Glide's getUrl and the provider; by default passes the size
     * straight to buildUrl.
     */
    protected String fetchUrl(final UrlProvider model,
                                      final int width,
                                      final int height) {
        return model.buildUrl(width, height);
    }
}
