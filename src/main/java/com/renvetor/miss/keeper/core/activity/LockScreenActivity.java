/*
 * Shows a lock screen over the keyguard whose figures all come from one SystemInfoModel, which is
 * bound to the layout and refreshed by a battery receiver. onCreate binds the layout first, then
 * wires the receiver, the presenter chain and the swipe-to-close listener. onDestroy unregisters
 * the receiver that onCreate registered, so the two calls must stay paired.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.LockScreenBinding;
import com.renvetor.miss.keeper.core.lockservice.SmartLockerPresenter;
import com.renvetor.miss.keeper.core.lockservice.SwipeBackLayout;
import com.renvetor.miss.keeper.core.manager.BatteryChangedReceiver;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.mvp.home.NavigationContract;
import com.renvetor.miss.keeper.core.mvp.lifecycle.impl.NavigationPresenterImpl;

/**
 * Smart lock screen shown over the keyguard: time, battery, memory, storage and CPU figures on the
 * blurred wallpaper. Its buttons go through SmartLockerPresenter; swiping the page away finishes it.
 */
public class LockScreenActivity extends BaseToolbarActivity implements NavigationContract.NavigationView {

    private LockScreenBinding binding;
    private SystemInfoModel info;
    private BatteryChangedReceiver batteryReceiver;

    /**
     * Nothing is put in the intent; the figures are read afresh when onCreate builds a new
     * SystemInfoModel.
     */
    public static void startLockScreen(Context context) {
        context.startActivity(new Intent(context, LockScreenActivity.class));
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets this window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen);
        info = new SystemInfoModel(this);
        // Each battery broadcast refreshes the bound figures and the charging status.
        batteryReceiver = new BatteryChangedReceiver(info) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                info.notifyChange();
                binding.chargingTextview.setText(info.getStatus());
            }
        };
        // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the last battery state.
        // binding is already set by then, so onReceive can reach chargingTextview.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        binding.setLockData(info);
        binding.setPresenter(new SmartLockerPresenter(new NavigationPresenterImpl(this)));
        binding.lockscreenBg.setImageDrawable(info.getWallpaper());
        binding.swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.ActivityCloser(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the receiver registered in onCreate would outlive the activity.
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Left empty: the presenter is not kept here, because onCreate hands its
     * NavigationPresenterImpl straight to SmartLockerPresenter.
     */
    @Override
    public void attachPresenter(NavigationContract.NavigationPresenter presenter) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
