package com.sydetec.suandroidbase.image.glide.https;

import android.content.Context;

import com.bumptech.glide.load.b.d;
import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.b.m;

import java.io.InputStream;

import okhttp3.u;

public class OkHttpUrlLoader implements l<d, InputStream> {
    private final u client;

    public OkHttpUrlLoader(u client) {
        this.client = client;
    }

    @Override
    public com.bumptech.glide.load.a.c<InputStream> a(d model, int width, int height) {
        return new OkHttpStreamFetcher(this.client, model);
    }

    public static class Factory implements m<d, InputStream> {
        private static volatile u defaultClient;
        private u client;

        private static u getDefaultClient() {
            if (defaultClient == null) {
                synchronized (Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = UnsafeOkHttpClientFactory.create();
                    }
                }
            }

            return defaultClient;
        }

        public Factory() {
            this(getDefaultClient());
        }

        public Factory(u client) {
            this.client = client;
        }

        @Override
        public l<d, InputStream> a(Context context, com.bumptech.glide.load.b.c multiFactory) {
            return new OkHttpUrlLoader(this.client);
        }

        @Override
        public void a() {
        }
    }
}
