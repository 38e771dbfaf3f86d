/*
 * Checks that the lock screen switch writes the AppPrefs lock service setting and logs a turn-on
 * or turn-off event on each click. It also checks that reopening with the setting on shows the
 * switch checked.
 */
package com.renvetor.miss.keeper.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSettingsActivityTest {

    private static String events() {
        // Returns all log lines under the FA tag as one string; with none, the list prints as
        // "[]".
        return ShadowLog.getLogsForTag("FA").toString();
    }

    @Test
    public void theSwitchStoresTheLockScreenSettingAndLogsEachToggle() {
        SwitchCompat toggle = (SwitchCompat) Robolectric.setupActivity(LockScreenSettingsActivity.class)
                .findViewById(R.id.switch_notification);
        assertFalse(toggle.isChecked());

        // Cleared first so only the clicks' events are matched.
        ShadowLog.clear();
        toggle.performClick();
        assertTrue(AppPrefs.isLockServiceOpened());
        assertTrue(events(), events().contains("name=smart_locker_turn_on"));
        toggle.performClick();
        assertFalse(AppPrefs.isLockServiceOpened());
        assertTrue(events(), events().contains("name=smart_locker_turn_off"));

        // A stored "on" is shown as it is, without writing or logging anything.
        AppPrefs.setLockServiceOpened(true);
        ShadowLog.clear();
        // A new activity reads the stored setting when it is set up.
        toggle = (SwitchCompat) Robolectric.setupActivity(LockScreenSettingsActivity.class)
                .findViewById(R.id.switch_notification);
        assertTrue(toggle.isChecked());
        assertEquals("[]", events());
    }
}
