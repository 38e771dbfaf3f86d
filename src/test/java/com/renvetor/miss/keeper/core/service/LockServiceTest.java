/*
 * Follows LockService from the application's start through three screen-off broadcasts. While the
 * lock screen is off in AppPrefs nothing opens. While it is on, LockScreenActivity opens and the
 * system keyguard is disabled. Once it is off again, the keyguard is enabled. The main looper is
 * idled after each broadcast so the broadcast has been delivered before the results are read.
 */
package com.renvetor.miss.keeper.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.activity.LockScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    @Test
    public void screenOffOpensTheLockScreenOnlyWhileItIsTurnedOnAndGivesTheKeyguardBackAfter() {
        Application app = RuntimeEnvironment.getApplication();
        // The application starts the service as it starts.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LockService.class, started).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The lock screen isn't turned on yet, so the first screen-off starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        AppPrefs.setLockServiceOpened(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The lock read here must report the keyguard state that the service set, which is
        // disabled while the lock screen is in use.
        KeyguardManager.KeyguardLock keyguard = app.getSystemService(KeyguardManager.class).newKeyguardLock("test");
        assertFalse(shadowOf(keyguard).isEnabled());

        // Turned off again: the next screen-off gives the system keyguard back.
        AppPrefs.setLockServiceOpened(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the lock screen is turned off, a screen-off opens no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(keyguard).isEnabled());
    }
}
