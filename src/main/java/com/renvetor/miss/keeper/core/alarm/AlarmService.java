/*
 * Maps the action of each start intent to an AlarmTaskManager.Task constant and runs a new
 * instance of that constant's task.
 */
package com.renvetor.miss.keeper.core.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the alarms AlarmTaskManager arms: runs the Task named by the intent's action, then
 * stops.
 */
public class AlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An action that names no Task constant makes valueOf throw.
        AlarmTaskManager.Task.valueOf(intent.getAction()).newTask().execute();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
