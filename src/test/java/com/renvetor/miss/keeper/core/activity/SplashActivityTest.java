/*
 * Checks the splash hand-over timing. The 3-second wait before opening HomeActivity is held while
 * paused and counted from the resume, and home is opened only once.
 */
package com.renvetor.miss.keeper.core.activity;

import static com.renvetor.miss.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aPausedSplashWaitsThenHandsOverOnce3sAfterItResumes() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        splash.pause();
        idle(3000);
        // Four seconds have passed since setup, but the pause kept home from opening.
        assertNull(shadowOf(app).getNextStartedActivity());

        splash.resume();
        idle(2900);
        // At 2900 ms after the resume nothing has opened yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Home opens exactly 3000 ms after the resume, and five more seconds bring no second
        // launch.
        idle(100);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        idle(5000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
