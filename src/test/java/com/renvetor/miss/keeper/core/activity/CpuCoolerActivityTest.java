/*
 * Drives a whole CPU cooling in CpuCoolerActivity, with the starting temperature passed as the
 * "temperature" extra. It then checks the cooled value written to AppPrefs, the result screen's
 * model, and that a second run soon after takes the fast path. A battery receiver bound to a
 * separate SystemInfoModel stays registered throughout, so a later battery broadcast shows whether
 * it overwrites the cooled value.
 */
package com.renvetor.miss.keeper.core.activity;

import static com.renvetor.miss.TestDevice.idle;
import static com.renvetor.miss.TestDevice.nextResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.manager.BatteryChangedReceiver;
import com.renvetor.miss.keeper.core.model.ResultControlModel;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCoolingReachesItsResultAndStoresTheCooledTemperatureThenARecentOneIsFast() {
        // Home's battery receiver, holding the reading it had before the cooling.
        SystemInfoModel home = new SystemInfoModel(null);
        home.setTemperature("42");
        app.registerReceiver(new BatteryChangedReceiver(home), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Intent intent = new Intent(app, CpuCoolerActivity.class).putExtra("temperature", "38");
        ActivityController<CpuCoolerActivity> controller = Robolectric.buildActivity(CpuCoolerActivity.class, intent).create();
        CpuCoolerActivity cooler = controller.get();
        TickerView ticker = (TickerView) cooler.findViewById(R.id.tv_cpucooler_tem);
        // Right after create, before start and resume begin the cooling, the ticker already shows
        // the passed value.
        assertEquals("38°C", ticker.getText());
        controller.start().resume().visible();
        // Five seconds of idling carry the cooling through to its result.
        idle(5000);

        int cooled = Integer.parseInt(AppPrefs.getCpuTemperature());
        // A start of 38 must end 3 to 7 degrees lower, between 31 and 35.
        assertTrue(String.valueOf(cooled), cooled >= 31 && cooled <= 35);
        assertEquals(cooled + "°C", ticker.getText());
        assertTrue(AppPrefs.isCpuCoolerRecent());
        ResultControlModel result = nextResult();
        assertEquals(ResultControlModel.SOURCE_TYPE.COOLER, result.getSourceType());
        // The drop is start minus cooled: a cooled 33 gives "5°C" in the description.
        assertEquals(app.getString(R.string.result_drop_des_hint, (38 - cooled) + "°C"), result.getDes());
        assertFalse(result.isFast());
        assertTrue(cooler.isFinishing());
        // 402 tenths is a battery at 40.2 °C. Once the receiver has handled it, the stored value
        // must still be the cooled one, so a recent cooling's figure is kept.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 402));
        idle(0);
        assertEquals(String.valueOf(cooled), AppPrefs.getCpuTemperature());

        // A second cooling with the same intent while the first is recent is fast, uses the plain
        // cooler description and leaves the stored temperature as it was.
        Robolectric.buildActivity(CpuCoolerActivity.class, intent).setup();
        idle(1000);
        result = nextResult();
        assertEquals(app.getString(R.string.result_cooler_des_hint), result.getDes());
        assertTrue(result.isFast());
        assertEquals(String.valueOf(cooled), AppPrefs.getCpuTemperature());
    }
}
