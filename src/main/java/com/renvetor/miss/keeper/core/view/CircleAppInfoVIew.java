/*
 * Draws the view's drawable clipped to a circle that fills a square view. Measurement shrinks the
 * view to its shorter side and stores size and radius. Each draw that has a drawable rebuilds a
 * BitmapShader from the current drawable and scales it so the bitmap's shorter side matches the
 * view. It then paints one circle with that shader. onDraw relies on size and radius from
 * onMeasure, so drawing before the first measure would use zero values.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Transform the view into a circle
 *
 */
public class CircleAppInfoVIew extends ImageView
{
    private Paint paint;
    private int size;
    private int radius;
    private Matrix matrix;
    private BitmapShader shader;

    private int margin;

    public CircleAppInfoVIew( Context context )
    {
        this( context, null );
    }

    public CircleAppInfoVIew( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public CircleAppInfoVIew( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        initPaint();
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setAntiAlias( true );  //Anti-aliasing
        matrix = new Matrix();
        margin = 10;
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        // Takes the smaller measured side. A 300x200 measure becomes 200x200 with radius 100.
        size = Math.min( getMeasuredWidth(), getMeasuredHeight() );
        radius = size / 2;
        setMeasuredDimension( size, size );  //Make the view square
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        if ( getDrawable() == null ) return;
        // Rebuilding the shader on every draw means a drawable changed through setImage... shows
        // on the next frame without extra bookkeeping.
        updateShader();
        //Draw a circle in the center of the canvas
        canvas.drawCircle( radius, radius, radius, paint );
    }

    private void updateShader()
    {

        Drawable drawable = getDrawable();
        if ( drawable == null ) return;
        Bitmap bitmap = toBitmap( drawable );
        shader = new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP );
        int minSize = Math.min( bitmap.getWidth(), bitmap.getHeight() );
        //Scale the shorter side of the bitmap to the view size
        float scale = size * 1.0f / minSize;
        matrix.setScale( scale, scale );
        shader.setLocalMatrix( matrix );
        paint.setShader( shader );
    }


    private Bitmap toBitmap( Drawable drawable )
    {
        // A BitmapDrawable's own bitmap is used directly. Any other drawable is rendered into a
        // new ARGB_8888 bitmap at its intrinsic width and height.
        if ( drawable instanceof BitmapDrawable )
        {
            return ( ( BitmapDrawable ) drawable ).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( bitmap );
        drawable.setBounds( 0, 0, width, height );
        drawable.draw( canvas );
        return bitmap;
    }


}
