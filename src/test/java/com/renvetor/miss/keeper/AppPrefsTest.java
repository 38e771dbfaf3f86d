package com.renvetor.miss.keeper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The stored rules the screens rest on. AppPrefs is instrumented so that its clock is the
 * Robolectric one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvetor.miss.keeper")
public class AppPrefsTest {

    private static String recent() {
        return (AppPrefs.isCpuCoolerRecent() ? " cooler" : "") + (AppPrefs.isRamRecent() ? " ram" : "")
                + (AppPrefs.isStorageRecent() ? " storage" : "") + (AppPrefs.isPhoneBoostRecent() ? " boost" : "")
                + (AppPrefs.isBoosterRecentCheck() ? " booster" : "");
    }

    @Test
    public void eachMarkIsRecentForItsWindowOnly() {
        // Robolectric's wall clock starts near the epoch; a device's is long past it.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertEquals("", recent());
        AppPrefs.markRamTime();
        AppPrefs.markPhoneBoostTime();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        AppPrefs.markStorageTime();
        AppPrefs.markCpuCoolerTime();
        assertEquals(" cooler ram storage boost", recent());
        ShadowSystemClock.advanceBy(Duration.ofMillis(AppPrefs.RECENT_WINDOW).minusMinutes(2));
        assertEquals(" cooler storage", recent());
        AppPrefs.markBoosterTime();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        assertEquals(" booster", recent());
    }
}
