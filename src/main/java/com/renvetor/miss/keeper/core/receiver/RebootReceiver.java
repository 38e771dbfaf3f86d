/*
 * Reschedules every alarm through AlarmTaskManager when the broadcast arrives, then posts one
 * cleaner notification chosen at random.
 */
package com.renvetor.miss.keeper.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvetor.miss.keeper.core.alarm.AlarmTaskManager;
import com.renvetor.miss.keeper.core.notification.CleanerNotification;

import java.util.Random;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 重启后设置所有闹钟
        AlarmTaskManager.scheduleAll(context);


        /************************************* do something after reboot *****************************************/
        int random;
        Random r = new Random();
        // nextInt(2) gives 0 or 1 with equal odds. A 0 shows the junk-clean prompt and a 1 shows
        // the phone-boost prompt, so CPU_COOL is never chosen here.
        random = r.nextInt(2);

        if (random == 0)
            new CleanerNotification(context, CleanerNotification.NOTIFICATION_TYPE.JUNK_CLEAN).show();
        else if (random == 1)
            new CleanerNotification(context, CleanerNotification.NOTIFICATION_TYPE.PHONE_BOOST).show();

    }
}
