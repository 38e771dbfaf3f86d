/*
 * Registers fixed block counts for the data directory with ShadowStatFs, then reads the three
 * storage strings that SystemInfoModel builds from them.
 */
package com.renvetor.miss.keeper.core.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The storage figures of the home and lock screens: total, used and used percent.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoModelTest {

    private static String storage(SystemInfoModel info) {
        return info.getTotalStorageText() + " " + info.getUsedStorageText() + " " + info.getStoragePercent();
    }

    @Test
    public void storageFiguresComeFromTheDataPartition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 128 GB phone with 500 MB free: sizes formatted as "128 GB" and "500 MB".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 31250000, 122070, 122070);
        // Used is 128 GB minus 0.5 GB free, which gives 127.5. That is 99.6 percent of 128, and
        // the expected 99 shows the fraction is dropped, not rounded.
        assertEquals("/128.0GB 127.5 99", storage(new SystemInfoModel(activity)));
    }
}
