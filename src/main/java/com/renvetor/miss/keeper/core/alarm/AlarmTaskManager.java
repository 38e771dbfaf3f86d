/*
 * Registers one inexact repeating wall-clock alarm with AlarmManager for each Task constant. For
 * each constant it builds a new AlarmTask only to read its trigger time and interval. It also
 * builds an intent aimed at AlarmService whose action is the constant's name.
 */
package com.renvetor.miss.keeper.core.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmTaskManager {

    public static void scheduleAll(Context context) {
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        for (Task task : Task.values()) {
            AlarmTask t = task.newTask();
            Intent intent = createTaskIntent(context, task.name());
            // Request code 0 is shared, but the differing actions keep each task's PendingIntent
            // distinct. Calling scheduleAll again replaces that task's earlier alarm instead of
            // adding a second one.
            PendingIntent alarmIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, t.getTriggerTime(), t.getInterval(), alarmIntent);
        }
    }

    private static Intent createTaskIntent(Context context, String action) {
        Intent intent = new Intent(context, AlarmService.class);
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public enum Task {
        MORNING_NOTIFICATION {
            @Override
            public AlarmTask newTask() {
                return new MorningAlarmTask();
            }
        },

        NOON_NOTIFICATION {
            @Override
            public AlarmTask newTask() {
                return new NoonAlarmTask();
            }
        },

        NIGHT_NOTIFICATION {
            @Override
            public AlarmTask newTask() {
                return new NightAlarmTask();
            }
        };

        /**
         * Each call returns a new task instance.
         */
        public abstract AlarmTask newTask();
    }
}
