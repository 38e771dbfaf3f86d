/*
 * Posts a JUNK_CLEAN notification, then sends its content intent as a tap would. Once the main
 * looper is idled, HomeActivity must have been started as a new task, and a click event naming the
 * type must have been logged under the "FA" tag.
 */
package com.renvetor.miss.keeper.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvetor.miss.keeper.core.activity.HomeActivity;
import com.renvetor.miss.keeper.core.notification.CleanerNotification.NOTIFICATION_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CleanerNotificationTest {

    @Test
    public void clickingTheNotificationOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new CleanerNotification(app, NOTIFICATION_TYPE.JUNK_CLEAN).show();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Junk files found", posted.extras.getString(Notification.EXTRA_TITLE));

        // Logs are cleared so that the first "FA" entry read below belongs to the click.
        ShadowLog.clear();
        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Android requires this flag when an activity is started from a context that is not an
        // activity, as here from the application.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The event name joins "notification_click_" with the enum constant's name.
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("name=notification_click_JUNK_CLEAN"));
    }
}
