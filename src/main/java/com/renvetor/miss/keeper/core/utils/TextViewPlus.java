/*
 * A TextView that loads a typeface from the app's assets "fonts/" folder, named by a fontName XML
 * attribute. The two constructors used for layout inflation read that attribute and apply the
 * font. The code-only constructor skips this, so callers using it must call setFontFromAsset
 * themselves.
 */
package com.renvetor.miss.keeper.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.renvetor.miss.R;

public class TextViewPlus extends TextView {

    public TextViewPlus(Context ctx) {
        super(ctx);
    }

    public TextViewPlus(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initFromAttributes(ctx, attrs);
    }

    public TextViewPlus(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initFromAttributes(ctx, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled after the attribute is read, which returns it to the system
        // pool.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // fontName is null when the attribute is absent; if the asset then cannot be loaded,
        // setFontFromAsset catches the error and the default typeface stays.
        String fontName = a.getString(R.styleable.TextViewPlus_fontName);
        setFontFromAsset(context, fontName);
        a.recycle();
    }

    /**
     * Returns true once the font is applied. If createFromAsset throws, it logs the error, returns
     * false and leaves the current typeface unchanged.
     */
    public boolean setFontFromAsset(Context context, String font) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        } catch (Exception e) {
            Log.e("TextViewPlus", "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
