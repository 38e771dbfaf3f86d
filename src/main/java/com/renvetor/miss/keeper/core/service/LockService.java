/*
 * Runs in the background to swap the system keyguard for LockScreenActivity. On creation it
 * registers receivers for screen-off and screen-on. When the screen turns off and
 * AppPrefs.isLockServiceOpened() is true, it disables the keyguard through one lazily created lock
 * and starts the lock activity; otherwise, it re-enables the keyguard if that lock exists.
 * onDestroy unregisters both receivers and starts the service again.
 */
package com.renvetor.miss.keeper.core.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.activity.LockScreenActivity;

public class LockService extends Service {

    private Intent lockScreenIntent = null;
    /**
     * Both stay null until the first screen-off with the preference on, so before that the
     * re-enable branch does nothing.
     */
    private KeyguardManager keyguardManager = null;
    private KeyguardManager.KeyguardLock keyguardLock = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // they are registered here on the service's context.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppPrefs.isLockServiceOpened() && intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // One lock for the service, so the one that reenableKeyguard gives back is the one
                // that disabled the keyguard.
                if (keyguardLock == null) {
                    keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                    keyguardLock = keyguardManager.newKeyguardLock("CustomLockScreen");
                }
                keyguardLock.disableKeyguard();
                lockScreenIntent = new Intent(LockService.this, LockScreenActivity.class);
                // NEW_TASK is required when starting an activity from a service, and
                // EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent-apps list.
                lockScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(lockScreenIntent);
            } else if (keyguardLock != null) {
                // The preference was turned off: the system keyguard is enabled again.
                keyguardLock.reenableKeyguard();
            }
        }
    };

    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("LockService", "----------------- android.intent.action.SCREEN_ON------");
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // recreation runs onCreate again and re-registers the receivers.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate on this service, so they are unregistered
        // here before the instance goes away.
        unregisterReceiver(screenOnReceiver);
        unregisterReceiver(screenOffReceiver);
        // Requests a new instance right after this one is destroyed, and the new instance's
        // onCreate registers fresh receivers.
        startService(new Intent(this, LockService.class));
    }
}
