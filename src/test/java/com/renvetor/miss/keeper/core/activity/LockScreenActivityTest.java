/*
 * Opens the lock screen on the TestDevice figures with a fixed wallpaper and checks that its
 * battery, clock, memory, storage and temperature views match the device. Each circle and its
 * label must open home with the right splash key, and unlock and settings must open their screens.
 * Finally a new battery broadcast must refresh the battery text. The circles' text is private, so
 * it is read by reflection.
 */
package com.renvetor.miss.keeper.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renvetor.miss.R;
import com.renvetor.miss.TestDevice;
import com.renvetor.miss.binding.LockScreenBinding;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.view.CircleRoundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockScreenActivityTest.DeviceWallpaper.class)
public class LockScreenActivityTest {

    /** The device's wallpaper (Robolectric's own shadow names an SDK 36 class and can't load on 35). */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            Bitmap wallpaper = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            wallpaper.eraseColor(Color.BLUE);
            return new BitmapDrawable(wallpaper);
        }
    }

    private static String circleText(CircleRoundView circle) throws Exception {
        // The circle keeps its text in a private field named text.
        Field text = CircleRoundView.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(circle);
    }

    private static View label(View circle) {
        // Takes the second child of the circle's parent, so this follows the layout's child order.
        return ((ViewGroup) circle.getParent()).getChildAt(1);
    }

    private static String opened(LockScreenActivity activity, View button) {
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String key = intent.getStringExtra("splashKey");
        // Gives the short class name, plus ":" and the splash key when there is one; an intent
        // without a key gives just the name.
        return intent.getComponent().getShortClassName() + (key == null ? "" : ":" + key);
    }

    @Test
    public void theLockScreenShowsTheFiguresAndItsButtonsOpenTheirScreens() throws Exception {
        TestDevice.setUp();
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        LockScreenBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.lockscreen_bg));
        // A model built on the same activity gives the expected memory and storage figures from
        // the same device state.
        SystemInfoModel device = new SystemInfoModel(activity);

        assertNotNull(binding.lockscreenBg.getDrawable());
        // TestDevice's battery reads 80 and the text shows the plain "Battery" label.
        assertEquals("Battery", binding.chargingTextview.getText().toString());
        assertEquals("80", binding.levelText.getText().toString());
        // The clock shows hours and minutes as two digits each.
        assertTrue(binding.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(device.getAvailMemoryText(), binding.memoryText.getText().toString());
        assertEquals(device.getStoragePercent() + "%", circleText(binding.storageCircleView));
        assertEquals(device.getMemoryPercent() + "%", circleText(binding.memoryCircleView));
        // The battery's 31.5 °C plus the receiver's random 0 to 9 degrees.
        String temperature = binding.temperatureText.getText().toString();
        assertTrue(temperature, temperature.matches("(3[1-9]|40)°C"));
        // The temperature circle shows the same text as the temperature label.
        assertEquals(temperature, circleText(binding.cpuCircleView));

        String home = ".keeper.core.activity.HomeActivity";
        CircleRoundView[] circles = {binding.storageCircleView, binding.memoryCircleView, binding.cpuCircleView};
        String[] screens = {":JunkCleanActivity", ":PhoneBoostActivity", ":CpuCoolerActivity"};
        // Each circle and its label must both open home with the matching splash key.
        for (int i = 0; i < 3; i++) {
            assertEquals(home + screens[i], opened(activity, circles[i]));
            assertEquals(home + screens[i], opened(activity, label(circles[i])));
        }
        // Unlock opens home with no splash key.
        assertEquals(home, opened(activity, binding.unlockText));
        // The settings button is found by position, as the second child of the whole layout.
        View settings = binding.wholeRelative.getChildAt(1);
        assertEquals(".keeper.core.activity.LockScreenSettingsActivity", opened(activity, settings));

        // Each battery broadcast refreshes the figures; a full battery still charging is complete.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Running the main looper delivers the sticky broadcast to the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Charge completed", binding.chargingTextview.getText().toString());
        assertEquals("100", binding.levelText.getText().toString());
    }
}
