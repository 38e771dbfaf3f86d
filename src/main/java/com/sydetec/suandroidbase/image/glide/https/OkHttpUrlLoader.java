/*
 * Plugs the OkHttp fetcher into Glide for GlideUrl models. Factory holds one client and builds a
 * loader around it, and each loader hands that client to a new OkHttpStreamFetcher for every
 * request. The no-argument Factory shares one lazily created client across all factories.
 */
package com.sydetec.suandroidbase.image.glide.https;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(this.client, model);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Marked volatile so that the double-checked locking in getDefaultClient publishes the
         * fully built client to other threads.
         */
        private static volatile OkHttpClient defaultClient;
        private OkHttpClient client;

        private static OkHttpClient getDefaultClient() {
            // The unlocked check skips synchronization once the client exists. The second check,
            // inside the lock, stops two racing threads from both creating one.
            if (defaultClient == null) {
                synchronized (Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = OkHttpClientFactory.create();
                    }
                }
            }

            return defaultClient;
        }

        public Factory() {
            this(getDefaultClient());
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(this.client);
        }

        @Override
        public void teardown() {
        }
    }
}
