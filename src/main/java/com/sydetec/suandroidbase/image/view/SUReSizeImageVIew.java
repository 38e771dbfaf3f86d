/*
 * Forces an ImageView to a fixed aspect ratio. The XML constructor reads the ratio settings, and
 * onMeasure rewrites one measure spec from the other before normal measurement.
 */
package com.sydetec.suandroidbase.image.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sydetec.suandroidbase.R;

public class SUReSizeImageVIew extends SUImageView {

    /**
     * Width divided by height; the default 1.6 applies when the XML attribute is absent or the
     * code-only constructor is used.
     */
    private float reSizeRatio = 1.6f;
    private boolean fixSizeRatio = true;
    private boolean adjustWithHeight = false;

    public SUReSizeImageVIew(Context context) {
        super(context);
    }

    public SUReSizeImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SUReSizeImageVIew, 0, 0);
        fixSizeRatio = a.getBoolean(R.styleable.SUReSizeImageVIew_fixSizeRatio, true);
        adjustWithHeight = a.getBoolean(R.styleable.SUReSizeImageVIew_adjustWithHeight, false);
        reSizeRatio = a.getFloat(R.styleable.SUReSizeImageVIew_reSizeRatio, reSizeRatio);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (fixSizeRatio) {
            if (!adjustWithHeight) {
                int adjustWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Height follows width and is truncated: width 320 at ratio 1.6 gives exactly 200,
                // while width 321 gives 200.625, cut to 200.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (adjustWidth / reSizeRatio), MeasureSpec.EXACTLY);
            } else {
                int adjustHeight = MeasureSpec.getSize(heightMeasureSpec);
                // Width follows height: height 200 at ratio 1.6 gives exactly 320.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (adjustHeight * reSizeRatio), MeasureSpec.EXACTLY);
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
