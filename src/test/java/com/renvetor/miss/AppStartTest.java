/*
 * Follows the chain of started screens from the launch intent. Each round builds and sets up the
 * intent's activity, runs the main looper for 10 s, then takes the next started intent, if any.
 * Finally the test checks the first two screens in order.
 */
package com.renvetor.miss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app from the manifest's launcher activity, lets each screen run for 10 s (the splash
 * hands over after 3 s) and prints each screen that opens (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToHome() throws Exception {
        TestDevice.setUp();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> opened = new ArrayList<>();
        while (intent != null) {
            // Every intent in the chain must name an explicit component, or getComponent returns
            // null.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Opened " + screen.getSimpleName() + ": " + activity.getTitle());
            opened.add(screen.getSimpleName());
            TestDevice.idle(10000);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // visited once; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Fewer than two screens makes subList throw.
        assertEquals(Arrays.asList("SplashActivity", "HomeActivity"), opened.subList(0, 2));
    }
}
