/*
 * Runs one junk clean on the TestDevice storage and checks the cleaned amount, the result model
 * and the storage figure stored for home. It then shows that a second clean, while the first is
 * recent, goes straight to a fast result.
 */
package com.renvetor.miss.keeper.core.activity;

import static com.renvetor.miss.TestDevice.idle;
import static com.renvetor.miss.TestDevice.nextResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.renvetor.miss.R;
import com.renvetor.miss.TestDevice;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.model.ResultControlModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCleanReachesItsResultAndLowersTheStorageThenARecentOneIsFast() {
        // 32 GB with 12.34 GB free: the home screen shows 19.6 GB used.
        TestDevice.setUp();
        JunkCleanActivity clean = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        idle(5000);

        String cleaned = ((TextView) clean.findViewById(R.id.tv_junk_all_clean)).getText().toString();
        int mb = Integer.parseInt(cleaned.replace(" MB", ""));
        // The cleaned amount is shown as "N MB" and must lie between 160 and 607.
        assertTrue(cleaned, mb >= 160 && mb <= 607);
        ResultControlModel result = nextResult();
        assertEquals(ResultControlModel.SOURCE_TYPE.CLEAN, result.getSourceType());
        assertEquals(app.getString(R.string.result_clean_title_hint), result.getTitle());
        assertEquals(app.getString(R.string.result_clean_des_hint, mb + "MB"), result.getDes());
        assertFalse(result.isFast());
        assertTrue(clean.isFinishing());
        // The stored figure is the 19.6 GB used minus the cleaned MB over 1000, cut to one
        // decimal: 160 MB gives 19.44, stored as "19.4".
        assertEquals(String.valueOf((int) ((19.6f - mb / 1000f) * 10) / 10f), AppPrefs.getHomeStorage());
        assertTrue(AppPrefs.isStorageRecent());

        // A second clean soon after gets the fast title and a fast result.
        Robolectric.buildActivity(JunkCleanActivity.class).setup();
        idle(1000);
        result = nextResult();
        assertEquals(app.getString(R.string.result_clean_title_fast_hint), result.getTitle());
        assertTrue(result.isFast());
    }
}
