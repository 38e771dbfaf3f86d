/*
 * Attaches a SlideImageView to an activity's content, draws it twice, and reads two private fields
 * by reflection. The shine shader's local matrix shows by its x translation how far the shine has
 * moved. The animation thread must stop once the view is removed.
 */
package com.renvetor.miss.keeper.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The lock screen's slide-to-unlock icon: its shine moves 15 px a frame, and its thread ends with
 * the view.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideImageViewTest {

    /**
     * setAccessible lifts the access check on a private field; a renamed field throws
     * NoSuchFieldException here.
     */
    private static Object field(SlideImageView view, String name) throws Exception {
        Field field = SlideImageView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    @Test
    public void theShineSlidesAndTheThreadEndsWithTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        SlideImageView slide = new SlideImageView(activity);
        screen.addView(slide);

        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        slide.draw(canvas);
        // Each draw is one frame, so two draws move the shine 2 × 15 px, from -200 to -170.
        slide.draw(canvas);
        Matrix matrix = new Matrix();
        ((Shader) field(slide, "shineGradient")).getLocalMatrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        // From -200, the band's width to the left of the icon.
        assertEquals(-170f, values[Matrix.MTRANS_X], 0f);

        Thread thread = (Thread) field(slide, "animThread");
        screen.removeView(slide);
        // join waits at most one second, so a thread that ignores the removal fails the test
        // rather than hanging it.
        thread.join(1000);
        assertFalse(thread.isAlive());
    }
}
