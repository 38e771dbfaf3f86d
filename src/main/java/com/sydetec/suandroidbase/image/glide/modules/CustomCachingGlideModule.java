package com.sydetec.suandroidbase.image.glide.modules;

import android.content.Context;

import com.bumptech.glide.e.a_2;
import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.engine.a.f;

public class CustomCachingGlideModule implements a_2 {
    int maxCacheSize = 104857600;

    public CustomCachingGlideModule() {
    }

    @Override
    public void a(Context context, j builder) {
        builder.a(new f(context, this.maxCacheSize));
    }

    @Override
    public void a(Context context, i glide) {
    }
}
