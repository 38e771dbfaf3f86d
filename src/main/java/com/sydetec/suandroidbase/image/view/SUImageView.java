/*
 * A plain ImageView subclass that forwards all three constructors unchanged, giving the package's
 * image views a common base type.
 */
package com.sydetec.suandroidbase.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SUImageView extends ImageView {
    public SUImageView(Context context) {
        super(context);
    }

    public SUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SUImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
