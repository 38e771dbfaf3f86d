/*
 * Draws a CircleRoundView onto a 200 by 200 bitmap and reads the ShadowCanvas record back: the
 * first text drawn, the colour of the second arc, and that arc's sweep. The view's id picks which
 * circle it acts as. The same class shows percents on the left and centre circles and degrees on
 * the right one.
 */
package com.renvetor.miss.keeper.core.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.renvetor.miss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The lock screen's circles: percents turn red above 50, the temperature above 35 degrees.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleRoundViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // the text drawn, "red" or "green", and the arc's sweep in degrees
    private String drawn(int id, String title) {
        CircleRoundView view = new CircleRoundView(activity);
        view.setId(id);
        view.setTitleText(title);
        view.layout(0, 0, 200, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Only a colour equal to the parsed "#E93131" counts as red; any other colour is reported
        // as green.
        int color = shadow.getDrawnArc(1).paint.getColor();
        return shadow.getDrawnTextEvent(0).text + " " + (color == Color.parseColor("#E93131") ? "red" : "green")
                + " " + Math.round(shadow.getDrawnArc(1).sweepAngle);
    }

    @Test
    public void colourFollowsEachCirclesThreshold() {
        // Percents sweep 3.6 degrees each: 40 gives 144 and 60 gives 216. The temperature circle
        // uses its own scale, where 40 and 30 give 206 and 154.
        assertEquals("40% green 144", drawn(R.id.left_circelview, "40"));
        assertEquals("60% red 216", drawn(R.id.center_circelview, "60"));
        assertEquals("40°C red 206", drawn(R.id.right_circelview, "40"));
        assertEquals("30°C green 154", drawn(R.id.right_circelview, "30"));
    }
}
