/*
 * Checks that Analytics.trackView logs a hit under the "GAv4" tag carrying the page name that
 * setPageName set on the view. A view with no page name logs nothing.
 */
package com.sydetec.suandroidbase.statics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sydetec.suandroidbase.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Before
    public void setUp() {
        // AppConfig is initialised and the logs are cleared before each test, so lastLog only sees
        // this test's entries.
        AppConfig.init(RuntimeEnvironment.getApplication());
        ShadowLog.clear();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returning an empty string when nothing was logged keeps the assertion message non-null.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void aViewIsTrackedUnderThePageNameItWasGiven() {
        View page = new View(RuntimeEnvironment.getApplication());
        Analytics.setPageName(page, "Home");
        Analytics.trackView(page);
        assertTrue(lastLog("GAv4"), lastLog("GAv4").contains("&cd=Home"));

        ShadowLog.clear();
        Analytics.trackView(new View(RuntimeEnvironment.getApplication()));
        assertEquals(0, ShadowLog.getLogsForTag("GAv4").size());
    }
}
