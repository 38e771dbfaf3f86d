/*
 * Shrinks a bitmap to a quarter of its size, then runs a horizontal and a vertical box-blur pass
 * over its ARGB ints; together the passes roughly average a 17 by 17 square. Both passes use
 * blurLines and swap the two int arrays between them.
 */
package com.renvetor.miss.keeper.core.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in plain Java: a box blur on a scaled-down copy.
 */
public class BitmapBlurrer {

    private static final float SCALE = 0.25f;
    private static final int RADIUS = 8;

    /**
     * Returns a new, smaller, blurred bitmap; the source is left unchanged.
     */
    public static Bitmap blur(Context context, Bitmap source) {
        // For example, a 1080 by 1920 source becomes 270 by 480. A 1 by 1 source would round to 0,
        // so the max keeps it at 1.
        int width = Math.max(1, Math.round(source.getWidth() * SCALE));
        int height = Math.max(1, Math.round(source.getHeight() * SCALE));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the source itself when the size is unchanged, and the
        // caller's bitmap must not be recycled.
        if (scaled != source) {
            scaled.recycle();
        }

        int[] rowsBlurred = new int[pixels.length];
        // Along each row, then along each column.
        blurLines(pixels, rowsBlurred, width, height, 1, width);
        // The column pass writes back into pixels. Input and output must be different arrays,
        // because each line reads pixels behind the one it writes.
        blurLines(rowsBlurred, pixels, height, width, width, 1);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Sets each pixel to the mean of the 2 * RADIUS + 1 pixels centred on it along its line, per
     * channel; the edge pixels repeat past the ends. A line has length pixels, step apart, and
     * line n starts at n * lineStep.
     */
    private static void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int window = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // At the start of a line the edge pixel counts 9 times, since indices -8 to 0 all
            // clamp to 0.
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int pixel = in[start + clamp(i, length) * step];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // Slides the window one step by dropping the pixel at i - 8 and adding the one at
                // i + 9, both clamped. Each output therefore costs the same work whatever the
                // radius.
                int leaving = in[start + clamp(i - RADIUS, length) * step];
                int entering = in[start + clamp(i + RADIUS + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }
}
