/*
 * Daily alarm task that first fires between 12:30 and 13:00 local time and then always shows the
 * CPU cooling notification.
 */
package com.renvetor.miss.keeper.core.alarm;

import com.renvetor.miss.keeper.CleanerMasterApplication;
import com.renvetor.miss.keeper.core.notification.CleanerNotification;

import java.util.Calendar;
import java.util.Random;

public class NoonAlarmTask implements AlarmTask {

    @Override
    public long getTriggerTime() {
        Calendar trigger = Calendar.getInstance();

        // From 12:00 on, the target moves to tomorrow. At 11:00 it is today at 12:30, while at
        // 12:05 it is tomorrow at 12:30.
        if (trigger.get(Calendar.HOUR_OF_DAY) >= 12) {
            trigger.add(Calendar.DAY_OF_YEAR, 1);
        }

        trigger.set(Calendar.HOUR_OF_DAY, 12);
        trigger.set(Calendar.MINUTE, 30);
        trigger.set(Calendar.SECOND, 0);
        trigger.set(Calendar.MILLISECOND, 0);

        long triggerMillis = trigger.getTimeInMillis();

        // Adds 0 to just under 30 minutes of random jitter.
        return triggerMillis + new Random().nextInt(30 * 60 * 1000);
    }

    @Override
    public long getInterval() {
        return 24 * 60 * 60 * 1000;
    }

    @Override
    public void execute() {
        new CleanerNotification(CleanerMasterApplication.getAppContext(), CleanerNotification.NOTIFICATION_TYPE.CPU_COOL).show();
    }
}
