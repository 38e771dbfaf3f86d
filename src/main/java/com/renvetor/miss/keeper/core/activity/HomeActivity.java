/*
 * Builds the home screen around the drawer. It binds the layout, adds the drawer header and menu,
 * and follows the drawer's open state through an Rx subscription so a back press can close it. It
 * also places HomeFragment with a SystemInfoModel that a battery receiver keeps up to date. The
 * presenter here only handles navigation: drawer picks go to it, and at start it opens the screen
 * that the splash passed in. onDestroy undoes the subscription and the receiver registration made
 * in onCreate.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.HomeBinding;
import com.renvetor.miss.binding.NavDrawerHeaderBinding;
import com.renvetor.miss.keeper.core.drawer.DrawerEvents;
import com.renvetor.miss.keeper.core.fragment.HomeFragment;
import com.renvetor.miss.keeper.core.manager.BatteryChangedReceiver;
import com.renvetor.miss.keeper.core.manager.RemoteConfigLoader;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.mvp.home.HomeContract;
import com.renvetor.miss.keeper.core.mvp.lifecycle.impl.HomePresenterImpl;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Home screen: a drawer with the app's menu around HomeFragment. The "splashKey" extra names a
 * screen to open on top of it.
 */
public class HomeActivity extends BaseToolbarActivity implements HomeContract.HomeView,
    NavigationView.OnNavigationItemSelectedListener {

    private HomeBinding binding;
    private HomeContract.HomePresenter presenter;
    private BatteryChangedReceiver batteryReceiver;
    private Subscription drawerSubscription;
    private boolean drawerOpen;

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(binding.toolbar);
        NavDrawerHeaderBinding header = DataBindingUtil.inflate(getLayoutInflater(),
            R.layout.nav_drawer_header, binding.navigationView, false);
        binding.navigationView.addHeaderView(header.getRoot());
        binding.navigationView.inflateMenu(R.menu.menu_home_drawer);
        binding.navigationView.setNavigationItemSelectedListener(this);
        // The subscription is kept so onDestroy can end it. The last value it emitted decides what
        // the back handler does.
        drawerSubscription = DrawerEvents.observeDrawerState(this, binding.drawerLayout, binding.toolbar)
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean open) {
                    drawerOpen = open;
                }
            });
        // An open drawer takes the back press and closes.
        addBackHandler(new BackHandler() {
            @Override
            public boolean consumeBack(boolean isHardware) {
                // Returns the state from before closing, so the press counts as handled only when
                // it actually closed the drawer.
                if (drawerOpen) {
                    binding.drawerLayout.closeDrawers();
                }
                return drawerOpen;
            }
        });

        // Registered before the fragment exists, so the model has a temperature by the time the
        // fragment's handler reads it.
        SystemInfoModel info = new SystemInfoModel(this);
        batteryReceiver = new BatteryChangedReceiver(info);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // replace puts a fresh HomeFragment into content_frame on every onCreate, including after
        // a recreation, and drops any fragment restored there.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.content_frame, HomeFragment.newInstance(info)).commit();

        RemoteConfigLoader.fetchRemoteConfig(this);
        // Not started: the fragment's presenter does the start-up work; this one only navigates.
        presenter = new HomePresenterImpl(this);
        // On a plain launch without the extra, a null key is passed to openScreen as it is.
        presenter.openScreen(getIntent().getStringExtra("splashKey"));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        binding.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_share:
                presenter.showShareDialog(this);
                break;
            case R.id.nav_rate:
                presenter.rateApp();
                break;
            case R.id.nav_lock_screen:
                presenter.openLockScreen();
                break;
            case R.id.nav_promotion:
                presenter.openPromotionLink();
                break;
            case R.id.nav_gift_box:
                // The one item handled here directly instead of going through the presenter.
                startActivity(new Intent(this, RefreshAdActivity.class));
                break;
            case R.id.nav_about:
                presenter.openAbout();
                break;
            case R.id.nav_feedback:
                presenter.openFeedback();
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both were set up in onCreate and are undone here. Without the unregister, the system
        // would keep a receiver that holds this activity.
        drawerSubscription.unsubscribe();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public void attachPresenter(HomeContract.HomePresenter presenter) {
        // Whichever presenter attaches last is the one the drawer picks are sent to.
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Does nothing, so a temperature pushed to this view is simply dropped.
     */
    @Override
    public void setTemperature(int temperature) {
    }
}
