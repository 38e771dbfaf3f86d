/*
 * Frame layout that keeps a width-to-height ratio read from XML. Measurement keeps one axis from
 * the parent's spec and replaces the other with an exact size derived from the ratio. FrameLayout
 * then measures with the adjusted specs. With resizing turned off it measures like a plain
 * FrameLayout.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvetor.miss.R;

/**
 * Frame layout sized by a fixed width to height ratio
 *
 */
public class ResizeFrameLayout extends FrameLayout
{
    private float ratio = 1; // [width]:[height]
    private boolean resizeEnabled = true;
    private boolean matchHeight = false;

    public ResizeFrameLayout( Context context )
    {
        super( context );
    }

    public ResizeFrameLayout( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.ReSizeFrameLayout, 0, 0 );
        resizeEnabled = a.getBoolean( R.styleable.ReSizeFrameLayout_resizeEnabled, true );
        matchHeight = a.getBoolean( R.styleable.ReSizeFrameLayout_resizeMatchHeight, false );
        ratio = a.getFloat( R.styleable.ReSizeFrameLayout_ratio, ratio );
        a.recycle();
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        if(resizeEnabled)
        {
            if ( !matchHeight )
            {
                int width = MeasureSpec.getSize( widthMeasureSpec );
                // Example: width 600 and ratio 1.5 give height 400. A ratio of 0 divides to
                // infinity, which the int cast turns into Integer.MAX_VALUE.
                int height = (int) (width / ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec( height, MeasureSpec.EXACTLY );
            }
            else
            {
                int height = MeasureSpec.getSize( heightMeasureSpec );
                // Example: height 400 and ratio 1.5 give width 600. The spec size is used whatever
                // the spec mode, so an UNSPECIFIED spec of size 0 yields width 0.
                int width = (int) (height * ratio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec( width, MeasureSpec.EXACTLY );
            }
        }

        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }
}
