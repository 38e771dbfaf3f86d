package com.sydetec.suandroidbase.image.glide.https;

import android.content.Context;

import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.d;

import java.io.InputStream;

public class UnsafeOkHttpGlideModule implements com.bumptech.glide.e.a_2 {

    @Override
    public void a(Context context, j builder) {
    }

    @Override
    public void a(Context context, i glide) {
        glide.a(d.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
