/*
 * Replaces Glide's disk cache with one in the app's internal cache directory, capped at
 * maxCacheSize bytes; it registers no components.
 */
package com.sydetec.suandroidbase.image.glide.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class CustomCachingGlideModule implements GlideModule {
    /**
     * 104857600 bytes is 100 × 1024 × 1024, so the cap is 100 MiB.
     */
    int maxCacheSize = 104857600;

    public CustomCachingGlideModule() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, this.maxCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
