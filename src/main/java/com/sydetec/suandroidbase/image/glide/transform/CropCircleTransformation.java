/*
 * Glide bitmap transformation that takes the centered largest square of the source and paints it
 * as a circle, reusing a bitmap from Glide's pool when one is available.
 */
package com.sydetec.suandroidbase.image.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    public CropCircleTransformation(final Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(final BitmapPool pool) {
        bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
        Bitmap source = resource.get();
        // outWidth and outHeight are ignored; output size comes only from the source. Example:
        // 200x100 gives size 100, x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // Shifts the shader so source pixel (x, y) lands at the result's origin; for the
            // 200x100 case the middle 100x100 block is drawn.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // A circle of radius size/2 centered in the square bitmap; anti-aliasing smooths its edge.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Wraps the result so Glide returns it to the pool when released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // Constant id used by Glide in cache keys; every instance yields the same key.
        return "CropCircleTransformation()";
    }
}
