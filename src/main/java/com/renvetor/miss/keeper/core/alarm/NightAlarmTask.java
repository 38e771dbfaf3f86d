/*
 * Daily alarm task that first fires between 17:30 and 18:00 local time and then shows one of two
 * cleaner notifications.
 */
package com.renvetor.miss.keeper.core.alarm;

import com.renvetor.miss.keeper.CleanerMasterApplication;
import com.renvetor.miss.keeper.core.notification.CleanerNotification;

import java.util.Calendar;
import java.util.Random;

public class NightAlarmTask implements AlarmTask {

    @Override
    public long getTriggerTime() {
        Calendar trigger = Calendar.getInstance();

        // From 17:00 on, the target moves to tomorrow. At 16:00 it is today at 17:30, while at
        // 17:10 or at 22:00 it is tomorrow at 17:30.
        if (trigger.get(Calendar.HOUR_OF_DAY) >= 17) {
            trigger.add(Calendar.DAY_OF_YEAR, 1);
        }

        trigger.set(Calendar.HOUR_OF_DAY, 17);
        trigger.set(Calendar.MINUTE, 30);
        trigger.set(Calendar.SECOND, 0);
        trigger.set(Calendar.MILLISECOND, 0);

        long triggerMillis = trigger.getTimeInMillis();

        // Adds random jitter from 0 up to just under 30 minutes, so the first trigger falls in
        // [17:30, 18:00).
        return triggerMillis + new Random().nextInt(30 * 60 * 1000);
    }

    @Override
    public long getInterval() {
        return 24 * 60 * 60 * 1000;
    }

    @Override
    public void execute() {
        // Even odds between the junk clean and phone boost notifications.
        if (new Random().nextInt(2) == 0) {
            new CleanerNotification(CleanerMasterApplication.getAppContext(), CleanerNotification.NOTIFICATION_TYPE.JUNK_CLEAN).show();
        } else {
            new CleanerNotification(CleanerMasterApplication.getAppContext(), CleanerNotification.NOTIFICATION_TYPE.PHONE_BOOST).show();
        }
    }
}
