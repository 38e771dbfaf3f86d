/*
 * A mutable holder for a single Drawable, which stays null until setIcon is called.
 */
package com.renvetor.miss.keeper.core.utils;

import android.graphics.drawable.Drawable;

public class IconHolder {
    private Drawable icon;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
