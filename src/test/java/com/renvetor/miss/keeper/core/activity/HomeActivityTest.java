/*
 * Runs the home screen on the simulated device of TestDevice.setUp plus a fixed memory reading. It
 * checks what the counters settle on, which screen each button, drawer item and splash key opens,
 * and how back, rotation and restore behave. It also checks that values stored by the junk
 * cleaner, booster and cooler replace the live figures on return. Screens are read one at a time
 * from the application's queue of started activities, so each assert takes the next intent in the
 * order the actions produced them.
 */
package com.renvetor.miss.keeper.core.activity;

import static com.renvetor.miss.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import com.renvetor.miss.R;
import com.renvetor.miss.TestDevice;
import com.renvetor.miss.binding.FragmentHomeBinding;
import com.renvetor.miss.keeper.AppFlags;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.view.HomeCircleView;
import com.renvetor.miss.keeper.core.view.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;

/**
 * The home screen on a device with 12.34 of 32 GB storage free, 1.5 of 4 GiB RAM free and a
 * battery at 31.5 °C.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // TestDevice.setUp supplies the storage and battery figures; the memory reading is set on
        // the ActivityManager shadow below.
        TestDevice.setUp();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3L << 29 is 1.5 GiB free and 1L << 32 is 4 GiB total. Home shows the free 1.5 GB and
        // 37%, since 1.5 / 4 is 37.5 with the fraction dropped.
        memory.availMem = 3L << 29;
        memory.totalMem = 1L << 32;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    /**
     * The flag is static and outlives the activity, so it is cleared after every test rather than
     * left for the next one.
     */
    @After
    public void tearDown() {
        // Set by the junk cleaner's automatic launch for the next result screen.
        AppFlags.autoCleanResult = false;
    }

    @Test
    public void countersReachTheDevicesFiguresThenTheJunkCleanerOpens() {
        // 64 GB with 20.5 GB free: the storage counter's 0.1 steps pass 43.5 between two ticks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 15625000, 5004883, 5004883);
        // A circle drawn before its first tick.
        FragmentHomeBinding unticked = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_home, null, false);
        // Drawing must work while the circle has no value yet, before any tick has set one.
        unticked.storageCircleView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        FragmentHomeBinding home = fragmentOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Fifteen seconds let every counter finish and the automatic junk clean start.
        idle(15000);

        // 43.5 of 64 GB is 67.97%, expected as 67%, so the percent drops its fraction rather than
        // rounding.
        assertEquals("67%", text(home.storagePercent));
        assertEquals("43.5GB", text(home.storageUsed));
        assertEquals("37%", text(home.ramPercent));
        assertEquals("1.5GB", text(home.ramUsed));
        int temperature = Integer.parseInt(text(home.cpuTemperatureText));
        // The shown temperature may differ between runs; only the range 31 to 40 is fixed.
        assertTrue(temperature >= 31 && temperature <= 40);
        // With the counters done, the junk cleaner opens without any click.
        assertEquals(JunkCleanActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        FragmentHomeBinding home = fragmentOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
        idle(100);

        // Each click's intent is taken at once, so each assert sees only the screen that click
        // opened.
        for (View button : new View[] {home.storageLayout, home.junkCleanerButton, home.cleanControl}) {
            button.performClick();
            assertEquals(JunkCleanActivity.class.getName(), nextScreen().getComponent().getClassName());
        }
        for (View button : new View[] {home.ramLayout, home.boosterButton}) {
            button.performClick();
            assertEquals(PhoneBoostActivity.class.getName(), nextScreen().getComponent().getClassName());
        }
        for (View button : new View[] {home.cpuLayout, home.cpuCoolerButton}) {
            button.performClick();
            Intent cooler = nextScreen();
            assertEquals(CpuCoolerActivity.class.getName(), cooler.getComponent().getClassName());
            // The cooler is handed the temperature text home shows, not a fresh battery reading.
            assertEquals(text(home.cpuTemperatureText), cooler.getStringExtra("temperature"));
        }
    }

    @Test
    public void drawerActionsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Share shows a dialog in place rather than starting a screen, so it is checked through
        // ShadowDialog.
        menu.performIdentifierAction(R.id.nav_share, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = nextScreen();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.renvetor.miss", rate.getDataString());
        menu.performIdentifierAction(R.id.nav_lock_screen, 0);
        assertEquals(ActivateNowActivity.class.getName(), nextScreen().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_promotion, 0);
        // The promotion link is checked only by its id and referrer query parameters.
        Uri promotion = nextScreen().getData();
        assertEquals("com.renvetor.miss", promotion.getQueryParameter("id"));
        assertEquals("utm_medium=draw&utm_source=keeper", promotion.getQueryParameter("referrer"));
        menu.performIdentifierAction(R.id.nav_gift_box, 0);
        assertEquals(RefreshAdActivity.class.getName(), nextScreen().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(), nextScreen().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_feedback, 0);
        Intent feedback = nextScreen();
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        Uri url = Uri.parse(feedback.getStringExtra("param_url"));
        // With the query dropped, the URL must equal the feedback_url resource exactly, and the
        // package goes in as pkg.
        assertEquals(app.getString(R.string.feedback_url), url.buildUpon().clearQuery().toString());
        assertEquals("com.renvetor.miss", url.getQueryParameter("pkg"));
        assertEquals(app.getString(R.string.toolbar_title_feedback), feedback.getStringExtra("param_title"));
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesHomeWithNothingLeftToOpen() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        FragmentHomeBinding fragment = fragmentOf(home);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // With the drawer open, back only closes it and home stays.
        assertFalse(home.isFinishing());
        // As the drawer's closing slide ends.
        drawer.closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Before the counters end: nothing opens once home is gone.
        controller.pause().stop().destroy();
        // Ten seconds is past the point where the counters end, so a counter still running would
        // have queued a screen.
        idle(10000);
        assertNull(nextScreen());
        // Nor do the circles go on ticking.
        Field handler = HomeCircleView.class.getDeclaredField("handler");
        handler.setAccessible(true);
        assertFalse(((Handler) handler.get(fragment.cpuCircleView)).hasMessages(0));
    }

    @Test
    public void rotatingKeepsTheHomeScreenAndARestoredOneStartsOver() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // assertSame shows the change is handled in place: the same instance stays rather than a
        // new one being built.
        controller.configurationChange(landscape);
        assertSame(home, controller.get());
        assertFalse(home.isFinishing());

        // Restored by the system, as after the process was gone, home starts over with its model.
        controller.recreate();
        // The recreated activity runs its counters again and reaches the same 1.5 GB.
        FragmentHomeBinding restored = fragmentOf(controller.get());
        idle(15000);
        assertEquals("1.5GB", text(restored.ramUsed));
    }

    @Test
    public void aSplashKeyOpensItsScreenAndTheCoolerGetsTheBatteryTemperature() {
        for (String key : new String[] {"PhoneBoostActivity", "JunkCleanActivity", "CpuCoolerActivity"}) {
            // Each key names an activity in HomeActivity's own package, which home opens straight
            // away.
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("splashKey", key)).setup();
            Intent opened = nextScreen();
            // Destroyed before the next key, so its counters cannot later start the junk cleaner
            // and put an extra intent in the queue.
            home.pause().stop().destroy();
            assertEquals(HomeActivity.class.getPackage().getName() + "." + key, opened.getComponent().getClassName());
            if (key.equals("CpuCoolerActivity")) {
                // 31.5 °C rounds to 32, plus a random 0 to 9.
                int temperature = Integer.parseInt(opened.getStringExtra("temperature"));
                assertTrue(String.valueOf(temperature), temperature >= 32 && temperature <= 41);
            }
        }
    }

    @Test
    public void onReturnTheCountersShowWhatTheJobsStored() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentHomeBinding home = fragmentOf(controller.get());
        // Six seconds of counting pass before the stored values are written, so the resume has to
        // replace figures already shown.
        idle(6000);
        // As a junk clean, a phone boost and a cooling leave them.
        AppPrefs.setHomeStorage("19.2");
        AppPrefs.markStorageTime();
        AppPrefs.setHomeRam("1.2");
        AppPrefs.markRamTime();
        AppPrefs.setCpuTemperature("33");
        AppPrefs.markCpuCoolerTime();
        // Pausing and resuming is what makes home read the stored values again.
        controller.pause().resume();

        assertEquals("19.2GB", text(home.storageUsed));
        // 19.2 of 32 GB is 60% and 1.2 of 4 GB is 30%, each stored value taken against the
        // device's totals.
        assertEquals("60%", text(home.storagePercent));
        assertEquals("1.2GB", text(home.ramUsed));
        assertEquals("30%", text(home.ramPercent));
        assertEquals("33°C", text(home.cpuTemperatureText));
        home.cpuLayout.performClick();
        Intent cooler;
        // Intents started before the click, such as the automatic junk clean, are skipped until
        // the cooler's arrives.
        do {
            cooler = nextScreen();
        } while (!CpuCoolerActivity.class.getName().equals(cooler.getComponent().getClassName()));
        // The cooler gets the stored 33, as shown, not the battery's temperature.
        assertEquals("33", cooler.getStringExtra("temperature"));
    }

    private FragmentHomeBinding fragmentOf(HomeActivity home) {
        // Looks up the data binding of the fragment placed in content_frame.
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView());
    }

    private Intent nextScreen() {
        // Pops the next started intent from the application, or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
