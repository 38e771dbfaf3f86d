/*
 * Runs a phone boost from the free RAM home stored and checks the result model and the lowered
 * stored RAM. It then checks that a second boost, while the first is recent, gives a fast result.
 * A second test checks that the boost's dot animation stops with the activity.
 */
package com.renvetor.miss.keeper.core.activity;

import static com.renvetor.miss.TestDevice.idle;
import static com.renvetor.miss.TestDevice.nextResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.model.ResultControlModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBoostReachesItsResultAndLowersTheRamThenARecentOneIsFast() {
        // The free RAM (GB) the home screen stored.
        AppPrefs.setHomeRam("1.5");
        ActivityController<PhoneBoostActivity> first = Robolectric.buildActivity(PhoneBoostActivity.class).setup();
        PhoneBoostActivity boost = first.get();
        // Twelve seconds cover the whole boost through to the hand-over to the result.
        idle(12000);

        ResultControlModel result = nextResult();
        assertEquals(ResultControlModel.SOURCE_TYPE.BOOST, result.getSourceType());
        assertEquals(app.getString(R.string.result_boost_title_hint), result.getTitle());
        // The description quotes the number the boost screen shows at its end.
        assertEquals(app.getString(R.string.result_boost_des_hint, boost.binding.numUsedText.getText()), result.getDes());
        assertFalse(result.isFast());
        assertTrue(boost.isFinishing());
        // The stored 1.5 is lowered to 1.2.
        assertEquals("1.2", AppPrefs.getHomeRam());
        assertTrue(AppPrefs.isRamRecent());

        ActivityController<PhoneBoostActivity> second = Robolectric.buildActivity(PhoneBoostActivity.class).setup();
        idle(1000);
        result = nextResult();
        assertEquals(ResultControlModel.SOURCE_TYPE.BOOST, result.getSourceType());
        // A fast boost has an empty description and leaves the stored RAM alone.
        assertEquals("", result.getDes());
        assertTrue(result.isFast());
        assertEquals("1.2", AppPrefs.getHomeRam());
        // Off the bus, which outlives the test.
        first.destroy();
        second.destroy();
    }

    @Test
    public void leftBeforeTheDotsTheyEndWithIt() {
        AppPrefs.setHomeRam("1.5");
        ActivityController<PhoneBoostActivity> controller = Robolectric.buildActivity(PhoneBoostActivity.class).setup();
        PhoneBoostActivity boost = controller.get();
        // Robolectric's setup has run the scan's count, and the slowed card is on its way.
        controller.pause().stop();
        idle(12000);
        controller.destroy();
        // The dots text is taken after destroy and must be unchanged half a second later, so
        // nothing is left updating it.
        String dots = boost.binding.pointText.getText().toString();
        idle(500);
        assertEquals(dots, boost.binding.pointText.getText().toString());
    }
}
