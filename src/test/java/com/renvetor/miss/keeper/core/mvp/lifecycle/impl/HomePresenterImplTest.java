/*
 * Covers two things the home screen does as it starts. Every fifth launch it opens
 * ActivateNowActivity until the lock screen is turned on, and it asks a server for an upgrade and
 * shows an UpgradeDialog according to the answer's priority. The upgrade test serves JSON from a
 * local HttpServer, points UrlConfig.UPGRADE_BASE_URL at it, and runs io work at once. The main
 * looper is idled before dialogs are read, and the finally block puts the URL and the Rx hooks
 * back so later tests see the configured ones.
 */
package com.renvetor.miss.keeper.core.mvp.lifecycle.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.renvetor.miss.R;
import com.renvetor.miss.TestDevice;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.UrlConfig;
import com.renvetor.miss.keeper.core.activity.ActivateNowActivity;
import com.renvetor.miss.keeper.core.activity.HomeActivity;
import com.renvetor.miss.keeper.core.view.UpgradeDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterImplTest {

    /** Starts the home screen once, leaves it, and tells whether it asked to turn the lock screen on. */
    private static boolean launchHomeAsks() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen is taken through its whole lifecycle and torn down, so each call is one
        // separate launch.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        // Idling lets anything the screen posted to the main looper start its activity before the
        // intents are drained.
        shadowOf(Looper.getMainLooper()).idle();
        boolean asked = false;
        // Every started intent is drained, so none is left over for the next launch's check.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked |= next.getComponent().getClassName().equals(ActivateNowActivity.class.getName());
        }
        return asked;
    }

    @Test
    public void everyFifthLaunchAsksToTurnTheLockScreenOnUntilItIs() {
        TestDevice.setUp();
        for (int launch = 1; launch <= 10; launch++) {
            // Only the fifth launch may ask. Launch 10 is also a multiple of five but doesn't ask,
            // because the positive button below turned the lock service on.
            assertEquals("launch " + launch, launch == 5, launchHomeAsks());
            if (launch == 5) {
                ActivateNowActivity prompt = Robolectric.setupActivity(ActivateNowActivity.class);
                prompt.findViewById(R.id.positive_button).performClick();
                assertTrue(prompt.isFinishing());
                assertTrue(AppPrefs.isLockServiceOpened());
            }
        }
    }

    /** The titles of the upgrade dialogs shown since the last call. */
    private static String shownUpgrades() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpgradeDialog) {
                titles.add(((TextView) dialog.findViewById(R.id.title)).getText().toString());
            }
        }
        ShadowDialog.reset();
        return titles.toString();
    }

    private static String upgrade(String priority, int versionCode) {
        // For "LOW" and 2 it gives {"priority":"LOW","versionCode":2,"title":"LOW2"}, so each
        // dialog's title names the answer it came from.
        return "{\"priority\":\"" + priority + "\",\"versionCode\":" + versionCode + ",\"title\":\"" + priority + versionCode + "\"}";
    }

    @Test
    public void upgradesFromTheServerShowByTheirPriority() throws Exception {
        // A one-element array lets the handler lambda read the answer the test swaps in between
        // checks.
        final String[] upgrade = {upgrade("LOW", 2)};
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upgrade", exchange -> {
            byte[] body = upgrade[0].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String configured = UrlConfig.UPGRADE_BASE_URL;
        UrlConfig.UPGRADE_BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        // The request runs at once where the io scheduler would take it; the answer still comes
        // through the main looper.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            TestDevice.setUp();
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            // The screen's own start makes the first check and shows LOW2.
            assertEquals("[LOW2]", shownUpgrades());
            HomePresenterImpl presenter = new HomePresenterImpl(home);
            presenter.checkForUpgrade();
            // A low upgrade that has been shown once is not shown again for the same version.
            assertEquals("[]", shownUpgrades());

            upgrade[0] = upgrade("NORMAL", 3);
            presenter.checkForUpgrade();
            assertEquals("[NORMAL3]", shownUpgrades());
            presenter.checkForUpgrade();
            // A normal upgrade is shown once and then held back. Moving its last-shown time,
            // stored under version code 3, back three days lets it show again.
            assertEquals("[]", shownUpgrades());
            // Three days later.
            long shown = AppPrefs.getLastNormalUpgradeDialogTime(3);
            AppPrefs.setLastNormalUpgradeDialogTime(3, shown - DateUtils.DAY_IN_MILLIS * 3);
            presenter.checkForUpgrade();
            assertEquals("[NORMAL3]", shownUpgrades());

            upgrade[0] = upgrade("HIGH", 4);
            presenter.checkForUpgrade();
            presenter.checkForUpgrade();
            // A high upgrade shows on every check, so two checks give two dialogs.
            assertEquals("[HIGH4, HIGH4]", shownUpgrades());

            // The installed version itself is no upgrade.
            upgrade[0] = upgrade("HIGH", 1);
            presenter.checkForUpgrade();
            assertEquals("[]", shownUpgrades());

            // Later only closes its dialog; upgrade opens the store.
            upgrade[0] = upgrade("HIGH", 5);
            presenter.checkForUpgrade();
            presenter.checkForUpgrade();
            shadowOf(Looper.getMainLooper()).idle();
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            dialogs.get(0).findViewById(R.id.button_later).performClick();
            assertFalse(dialogs.get(0).isShowing());
            assertNull(shadowOf(home).getNextStartedActivity());
            dialogs.get(1).findViewById(R.id.button_upgrade).performClick();
            assertFalse(dialogs.get(1).isShowing());
            // The store link names only the package, with no referrer.
            assertEquals("market://details?id=com.renvetor.miss", shadowOf(home).getNextStartedActivity().getDataString());
            View.OnClickListener confirm = v -> { };
            UpgradeDialog dialog = new UpgradeDialog(home).setConfirmListener(confirm);
            // setConfirmListener returns the dialog itself and puts the given listener on the
            // upgrade button.
            assertSame(confirm, shadowOf(dialog.findViewById(R.id.button_upgrade)).getOnClickListener());
        } finally {
            // Runs even when an assertion fails, so the io hook, the base URL and the server don't
            // outlive this test.
            RxJavaHooks.reset();
            UrlConfig.UPGRADE_BASE_URL = configured;
            server.stop(0);
        }
    }
}
