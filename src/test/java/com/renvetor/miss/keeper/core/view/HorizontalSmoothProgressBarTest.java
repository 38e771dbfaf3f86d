/*
 * Measures a HorizontalSmoothProgressBar at 200 by 10 px, sets targets, and calls TestDevice.idle
 * between steps. It then draws the bar and reports how often the end listener ran together with
 * where the second line recorded by the shadow canvas ends.
 */
package com.renvetor.miss.keeper.core.view;

import static com.renvetor.miss.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page's progress bar: a move that ends at 100 is heard once, a reset is not.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalSmoothProgressBarTest {

    /**
     * A one-element array, so the listener lambda can count into it.
     */
    private final int[] finished = new int[1];

    // times heard, then where the drawn progress line ends on a bar 200 px wide
    private String state(HorizontalSmoothProgressBar bar) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 10, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // Progress maps onto the width, so 60 ends the line at 120 of the 200 px.
        return finished[0] + " " + (int) shadowOf(canvas).getDrawnLine(1).stopX;
    }

    @Test
    public void reachingFullIsHeardOnceAfterTheMove() {
        HorizontalSmoothProgressBar bar = new HorizontalSmoothProgressBar(
                Robolectric.buildActivity(Activity.class).setup().get(), null);
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        bar.setOnAnimationEndListener(() -> finished[0]++);
        bar.setProgress(60);
        idle(1000);
        assertEquals("0 120", state(bar));
        bar.setProgress(100);
        // Right after setProgress(100) the line still ends at 120, so the bar moves toward a new
        // value instead of jumping to it.
        assertEquals("0 120", state(bar));
        idle(1000);
        assertEquals("1 200", state(bar));
        // a reset stops a move unheard, even one that already stands at 100
        bar.setProgress(100);
        bar.startProgress(0);
        idle(1000);
        assertEquals("1 0", state(bar));
    }
}
