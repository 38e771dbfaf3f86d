/*
 * Drives the home screen: start registers a battery receiver that pushes rounded temperatures to
 * the view, may show the activation screen, checks for an upgrade and may post a cleaner
 * notification. stop undoes the receiver registration and cancels the upgrade request, so start
 * and stop must be called in pairs. Most other methods launch activities or dialogs through the
 * view's context. The temperature field is shared between the receiver and openScreen, which can
 * refresh it on its own when the presenter was never started.
 */
package com.renvetor.miss.keeper.core.mvp.lifecycle.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.text.format.DateUtils;
import android.view.View;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.UrlConfig;
import com.renvetor.miss.keeper.core.activity.AboutActivity;
import com.renvetor.miss.keeper.core.activity.ActivateNowActivity;
import com.renvetor.miss.keeper.core.activity.CpuCoolerActivity;
import com.renvetor.miss.keeper.core.activity.JunkCleanActivity;
import com.renvetor.miss.keeper.core.activity.LockScreenActivity;
import com.renvetor.miss.keeper.core.activity.PhoneBoostActivity;
import com.renvetor.miss.keeper.core.activity.WebActivity;
import com.renvetor.miss.keeper.core.mvp.home.HomeContract;
import com.renvetor.miss.keeper.core.model.CleanerShareModel;
import com.renvetor.miss.keeper.core.model.Upgrade;
import com.renvetor.miss.keeper.core.network.UpgradeRepository;
import com.renvetor.miss.keeper.core.notification.CleanerNotification;
import com.renvetor.miss.keeper.core.utils.IconHolder;
import com.renvetor.miss.keeper.core.view.ShareDialog;
import com.renvetor.miss.keeper.core.view.UpgradeDialog;
import com.sydetec.suandroidbase.statics.Analytics;
import com.sydetec.suandroidbase.utils.ReferralUtils;
import com.sydetec.suandroidbase.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.Subscription;

/**
 * 首页业务类
 *
 */

public class HomePresenterImpl implements HomeContract.HomePresenter {

    /**
     * Every Context this presenter uses comes from this view.
     */
    private HomeContract.HomeView view;
    /**
     * Assigned in listInstalledApps and then read by toAppItem, so toAppItem needs that call to
     * run first.
     */
    private PackageManager packageManager ;

    /**
     * Raw battery temperature in tenths of a degree; stays 0 until the first broadcast after
     * start() or openScreen's read of the sticky one.
     */
    private float temperature;
    /**
     * Null until start calls checkForUpgrade; stop cancels it so no dialog is shown after the
     * screen stops.
     */
    private Subscription upgradeSubscription;
    /**
     * Attaches itself at construction, so the view holds its presenter before any lifecycle call.
     */
    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering in start delivers the last broadcast at
     * once. Example: a reading of 315 becomes 31.5 and is rounded to 32.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing extra gives 0, which shows as 0 degrees.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                view.setTemperature((int) Math.round(temperature * 0.1));

            }
        }
    };

    /**
     * Order matters only for side effects: the receiver is live before any dialog or activity is
     * launched.
     */
    @Override
    public void start() {
        view.getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        maybeShowActivateNotice();
        checkForUpgrade();
        showCleanerNotificationIfNeeded();
    }

    @Override
    public void stop() {
        // Throws IllegalArgumentException if the receiver was never registered, so stop must
        // follow a matching start.
        view.getContext().unregisterReceiver(batteryReceiver);
        if (upgradeSubscription != null) {
            upgradeSubscription.unsubscribe();
        }
    }

    /**
     * A recent boost reports 100; otherwise the value is random between 35 and 85 inclusive.
     */
    @Override
    public int getBatteryLevel() {
        if (AppPrefs.isBoosterRecent()) {
            return 100;
        }
        return 60 + randomInRange(-25, 25);
    }

    /**
     * Inclusive on both ends: for -25..25, Math.random() * 51 truncates to 0..50, and adding min
     * gives -25..25.
     */
    private int randomInRange(int min, int max) {
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    @Override
    public void rateApp() {
        ReferralUtils.openMarket(view.getContext());
    }

    @Override
    public void openLockScreen() {
        // With the lock service on, the lock screen opens directly; otherwise the user is sent to
        // the activation screen.
        if (AppPrefs.isLockServiceOpened()) {// 已经打开
            LockScreenActivity.startLockScreen(view.getContext());
        } else {
            ActivateNowActivity.launch(view.getContext());
        }
    }

    @Override
    public void showShareDialog(Context context) {
        ShareDialog dialog = new ShareDialog(context, new CleanerShareModel());
        dialog.show();
    }

    @Override
    public void openPromotionLink() {
        // Opens the market with campaign parameters identifying the drawer as the source.
        ReferralUtils.openMarket(view.getContext(), "utm_medium=draw&utm_source=keeper");
    }

    @Override
    public void openAbout() {
        AboutActivity.launch(view.getContext());
    }

    @Override
    public void openFeedback() {
        WebActivity.start(view.getContext(),
                UrlConfig.appendCommonParams(UrlConfig.FEEDBACK_URL),
                view.getContext().getResources().getString(R.string.toolbar_title_feedback));
    }

    /**
     * Completion and errors are ignored, so a failed fetch shows nothing; only a delivered Upgrade
     * is acted on.
     */
    public void checkForUpgrade() {
        upgradeSubscription = UpgradeRepository.fetchUpgrade()
                .subscribe(new Subscriber<Upgrade>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Upgrade upgrade) {
                        handleUpgradeResult(upgrade);
                    }

                    public void handleUpgradeResult(Upgrade upgrade) {
                        // Needs a non-null priority and a strictly newer version: with 12
                        // installed, 13 is handled and 12 is ignored.
                        if (upgrade != null && upgrade.priority != null
                                && upgrade.versionCode > SystemUtils.getVersionCode(view.getContext())) {
                            handleUpgrade(upgrade);
                        }
                    }
                });
    }

    @Override
    public void openScreen(String key) {
        // Keys are compared with exact strings, so a null or unknown key does nothing.
        if (key != null) {
            if (key.equals("PhoneBoostActivity")) {
                PhoneBoostActivity.start(view.getContext());
            } else if (key.equals("JunkCleanActivity")) {
                JunkCleanActivity.launch(view.getContext());
            } else if (key.equals("CpuCoolerActivity")) {
                // A presenter that only navigates was never started: read the sticky battery broadcast.
                Intent battery = view.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // If no sticky broadcast exists, the previous value is kept, which is 0 when none
                // has been read.
                if (battery != null) {
                    temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                }
                // Example: 315 tenths gives 32 degrees.
                int temp = (int) Math.round(temperature * 0.1);
                String cpuTemp;
                // A recent cooling reuses the stored CPU temperature; otherwise the battery value
                // plus 0 to 9 is used, so 32 yields 32 to 41.
                if (AppPrefs.isCpuCoolerRecent()) {
                    cpuTemp = AppPrefs.getCpuTemperature();
                } else {
                    cpuTemp = String.valueOf((temp + new Random().nextInt(10)));
                }
                // The value is saved before launch so that the home screen and the cooler show the
                // same figure.
                AppPrefs.setHomeTemperature(cpuTemp);
                CpuCoolerActivity.launch(view.getContext(), cpuTemp);
            }
        }
    }

    // 判定激活通知的显示数量
    public void maybeShowActivateNotice() {
        int launchCount = AppPrefs.nextLockLauncherTime();
        // Fires when the returned count is a multiple of five and the lock service is still off.
        if (launchCount % 5 == 0 && !AppPrefs.isLockServiceOpened()) {
            Analytics.logEvent("smart_locker", "display_notification",null);
            ActivateNowActivity.launch(view.getContext());
        }
    }
    public void showCleanerNotificationIfNeeded() {
        int currentVersionCode = SystemUtils.getVersionCode(view.getContext());
        int lastVersionCode = AppPrefs.getLastVersionCode();
        // First install or updated version
        if (lastVersionCode == 0 || lastVersionCode < currentVersionCode) {
            // The new version is stored before showing, so the notification appears once per
            // version. Example: stored 0 and current 7 shows it and saves 7; the next start sees 7
            // and skips.
            AppPrefs.setLastVersionCode(currentVersionCode);
            CleanerNotification notification = new CleanerNotification(view.getContext(), CleanerNotification.NOTIFICATION_TYPE.PHONE_BOOST);
            notification.show();
        }
    }

    @Override
    public List<IconHolder> listInstalledApps() {
        packageManager = view.getContext().getPackageManager();
        // GET_UNINSTALLED_PACKAGES also lists apps removed with their data kept. This runs, and
        // loads every icon, on the caller's thread.
        List<ApplicationInfo> infoList = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<IconHolder> iconlist = new ArrayList<>();
        for (ApplicationInfo info : infoList) {
            // non-system apps only
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                IconHolder item = toAppItem(info);
                iconlist.add(item);
            }
        }
        return iconlist;
    }

    /**
     * Only the icon is filled in; IconHolder carries no label or package here.
     */
    private IconHolder toAppItem(ApplicationInfo info) {
        IconHolder iconHolder = new IconHolder();
        iconHolder.setIcon(info.loadIcon(packageManager));
        return iconHolder;
    }

    /**
     * LOW shows once per versionCode, NORMAL at most once every three days per versionCode, HIGH
     * on every start. Any other priority shows nothing.
     */
    private void handleUpgrade(Upgrade upgrade) {
        switch (upgrade.priority) {
            case LOW:
                if (!AppPrefs.isLowUpgradeShown(upgrade.versionCode)) {
                    showUpgradeDialog(upgrade);
                    AppPrefs.setLowUpgradeShown(upgrade.versionCode);
                }
                break;
            case NORMAL:
                // Example: last shown at time t, it shows again only once t plus three days has
                // passed.
                if (AppPrefs.getLastNormalUpgradeDialogTime(upgrade.versionCode)
                        + DateUtils.DAY_IN_MILLIS * 3 <= System.currentTimeMillis()) {
                    showUpgradeDialog(upgrade);
                    AppPrefs.setLastNormalUpgradeDialogTime(upgrade.versionCode, System.currentTimeMillis());
                }
                break;
            case HIGH:
                showUpgradeDialog(upgrade);
                break;
        }
    }
    /**
     * Confirm opens the market listing and closes the dialog; cancel or back only closes it.
     */
    private void showUpgradeDialog(Upgrade upgrade) {
        final UpgradeDialog dialog = new UpgradeDialog(view.getContext());
        dialog.setTitle(upgrade.title)
                .setMessage("" + upgrade.description)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReferralUtils.openMarket(view.getContext());
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }
}
