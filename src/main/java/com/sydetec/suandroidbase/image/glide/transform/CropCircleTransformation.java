package com.sydetec.suandroidbase.image.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.bitmap_recycle.c;
import com.bumptech.glide.load.f;

public class CropCircleTransformation implements f<Bitmap> {

    private c bitmapPool;

    public CropCircleTransformation(final Context context) {
        this(i.a(context).a());
    }

    public CropCircleTransformation(final c pool) {
        bitmapPool = pool;
    }

    @Override
    public com.bumptech.glide.load.engine.i<Bitmap> a(final com.bumptech.glide.load.engine.i<Bitmap> resource, final int outWidth, final int outHeight) {
        Bitmap source = resource.b();
        // Crops to the largest centered square. For a 300x200 source, size is 200, x is 50 and y
        // is 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap result = bitmapPool.a(size, size, Bitmap.Config.ARGB_8888);
        // A null result from the pool falls back to a freshly allocated bitmap of the same size
        // and config.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // Shifting the shader by (-x, -y) samples the source's center rather than its top-left
            // corner.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return com.bumptech.glide.load.resource.bitmap.c.a(result, bitmapPool);
    }

    @Override
    public String a() {
        return "CropCircleTransformation()";
    }
}
