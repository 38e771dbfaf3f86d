/*
 * Horizontal bar variant of SmoothProgressBar that supplies the two drawing hooks. drawBackground
 * strokes a full-width track, and drawProgress strokes a line from the left edge to a point
 * proportional to progress. Both are round-capped lines as thick as the measured view height.
 * Colors come from XML attributes or from the two setters, and onMeasure sets the stroke width.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.renvetor.miss.R;

/**
 * Horizontal progress bar
 *
 */
public class HorizontalSmoothProgressBar extends SmoothProgressBar
{

    private final Paint foregroundPaint;

    private final Paint backgroundPaint;

    public HorizontalSmoothProgressBar( Context context, AttributeSet attributeSet )
    {
        super( context, attributeSet );
        foregroundPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        foregroundPaint.setStyle( Paint.Style.STROKE );
        // Round caps reach half the stroke width past each end of a line.
        foregroundPaint.setStrokeCap( Paint.Cap.ROUND );
        backgroundPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        backgroundPaint.setStyle( Paint.Style.STROKE );
        backgroundPaint.setStrokeCap( Paint.Cap.ROUND );

        TypedArray styledAttributes = context.obtainStyledAttributes( attributeSet, R.styleable.HorizontalSmoothProgressBar );
        // Unset colors stay transparent, so nothing is visible.
        int foregroundColor = styledAttributes.getColor( R.styleable.HorizontalSmoothProgressBar_progressColor, Color.TRANSPARENT );
        int backgroundColor = styledAttributes.getColor( R.styleable.HorizontalSmoothProgressBar_progressTrackColor, Color.TRANSPARENT );
        foregroundPaint.setColor( foregroundColor );
        backgroundPaint.setColor( backgroundColor );
        // Returns the TypedArray for reuse after both colors are read; it must not be read after
        // this.
        styledAttributes.recycle();
    }

    /**
     * Set the color of the foreground progress bar
     * @param color
     */
    public void setForegroundProgressColor( int color )
    {
        // Only changes the paint; the new color shows on the next draw of the bar.
        foregroundPaint.setColor( color );
    }

    /**
     * Set the progress bar for the background color
     * @param color
     */
    public void setBackgroundProgressColor( int color )
    {
        backgroundPaint.setColor( color );
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        int measuredHeight = getMeasuredHeight(); // The stroke width equals the measured height
        foregroundPaint.setStrokeWidth( measuredHeight );
        backgroundPaint.setStrokeWidth( measuredHeight );
    }

    @Override
    protected void drawProgress( Canvas canvas, float progress )
    {
        // progress is on a 0 to 100 scale. A value of 40 on a 500-pixel bar ends the line at x =
        // 200.
        float stopX = (getMeasuredWidth() * progress) / 100;
        // Putting the line on the vertical middle lets a stroke as thick as the view cover it from
        // top to bottom.
        float startY = getMeasuredHeight() / 2;
        canvas.drawLine( 0, startY, stopX, startY, foregroundPaint );
    }

    @Override
    protected void drawBackground( Canvas canvas )
    {
        float startY = getMeasuredHeight() / 2;
        canvas.drawLine( 0, startY, getMeasuredWidth(), startY, backgroundPaint );
    }
}
