package com.sydetec.suandroidbase.image.glide.url;

import android.content.Context;

public class GlideUrlLoader extends com.bumptech.glide.load.b.b.a_2 {

    @Override
    protected String b(final Object model, final int width, final int height) {
        // The model must be a UrlProvider; any other model type fails with a ClassCastException.
        return fetchUrl((UrlProvider) model, width, height);
    }

    public GlideUrlLoader(final Context context) {
        super(context);
    }

    protected String fetchUrl(final UrlProvider model,
                                      final int width,
                                      final int height) {
        return model.buildUrl(width, height);
    }
}
