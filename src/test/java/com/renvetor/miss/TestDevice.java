/*
 * Sets up storage figures and a sticky battery broadcast for Robolectric tests, and offers helpers
 * that run the main looper and read the next started result screen.
 */
package com.renvetor.miss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;

import com.renvetor.miss.keeper.core.activity.ResultActivity;
import com.renvetor.miss.keeper.core.model.ResultControlModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/**
 * The device under Robolectric: a 32 GB data partition with 12.34 GB free, and a discharging
 * battery at 80 % and 31.5 °C that the system keeps for new receivers.
 */
public final class TestDevice {

    public static void setUp() {
        // With Robolectric's 4096-byte blocks, 7812500 blocks make 32000000000 bytes, and 3012695
        // free blocks make 12339998720 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 7812500, 3012695, 3012695);
        // Sticky, so a receiver registered later for ACTION_BATTERY_CHANGED still gets this
        // intent. Temperature is in tenths of a degree: 315 means 31.5.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
    }

    public static void idle(long ms) {
        // Runs every main-looper task due within the next ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The result that the next started screen, a ResultActivity, shows.
     */
    public static ResultControlModel nextResult() {
        // Consumes the queued intent, so a second call sees the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return (ResultControlModel) intent.getSerializableExtra("result");
    }
}
