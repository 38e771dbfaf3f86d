/*
 * Checks the daily alarms that the application arms at launch by reading them from the shadow
 * AlarmManager, then fires each one by hand. Each alarm's PendingIntent records a service intent,
 * and the test builds AlarmService from that intent and runs one start command. The single
 * notification that appears is paired with the intent's action. The joined list is matched only at
 * the end, so the order in which the alarms were scheduled doesn't matter.
 */
package com.renvetor.miss.keeper.core.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTaskManagerTest {

    @Test
    public void eachDailyAlarmPostsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The application armed the alarms as it started.
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(3, alarms.size());
        // Services started at launch are dropped, so getNextStartedService below returns only what
        // each alarm sends.
        shadowOf(app).clearStartedServices();

        List<String> posted = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
            // The next trigger must lie in the future and at most a day and an hour ahead: 23
            // hours ahead passes and 26 hours fails.
            assertTrue(ahead > 0 && ahead < AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR);

            // Cleared before each alarm, so the size check counts only the notification that this
            // alarm posts.
            notifications.cancelAll();
            alarm.operation.send();
            Intent started = shadowOf(app).getNextStartedService();
            Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
            List<Notification> all = shadowOf(notifications).getAllNotifications();
            assertEquals(1, all.size());
            posted.add(started.getAction() + ": " + all.get(0).extras.getString(Notification.EXTRA_TITLE));
        }
        String titles = posted.toString();
        assertTrue(titles, titles.contains("NOON_NOTIFICATION: Your CPU is running hot"));
        assertTrue(titles, titles.matches(".*MORNING_NOTIFICATION: (Junk files found|Your phone is slowing down).*"));
        assertTrue(titles, titles.matches(".*NIGHT_NOTIFICATION: (Junk files found|Your phone is slowing down).*"));
    }
}
