/*
 * Defines the contract between the home screen and its presenter. The view receives temperature
 * updates, and the presenter supplies data and starts navigation.
 */
package com.renvetor.miss.keeper.core.mvp.home;

import android.content.Context;

import com.renvetor.miss.keeper.core.mvp.lifecycle.LifecyclePresenter;
import com.renvetor.miss.keeper.core.mvp.view.BaseView;
import com.renvetor.miss.keeper.core.utils.IconHolder;

import java.util.List;

/**
 * 首页MVP接口
 *
 */

public interface HomeContract {


    interface HomeView extends BaseView<HomePresenter> {

        /**
         * Receives whole degrees; the presenter rounds the raw battery reading before calling
         * this.
         */
        void setTemperature(int temperature);

    }

    interface HomePresenter extends LifecyclePresenter {

        int getBatteryLevel();

        void showShareDialog(Context context);

        void openScreen(String key);

        void rateApp();

        void openLockScreen();

        void openPromotionLink();

        void openAbout();

        void openFeedback();

        /**
         * Returns icons only for non-system apps.
         */
        List<IconHolder> listInstalledApps();
    }
}
