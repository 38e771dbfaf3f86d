/*
 * Pairs a navigation view with a presenter that opens the home screen or the lock-screen settings.
 */
package com.renvetor.miss.keeper.core.mvp.home;

import com.renvetor.miss.keeper.core.mvp.lifecycle.LifecyclePresenter;
import com.renvetor.miss.keeper.core.mvp.view.BaseView;

/**
 * MVP
 *
 */

public interface NavigationContract {

    public interface NavigationView extends BaseView<NavigationPresenter> {

    }

    public interface NavigationPresenter extends LifecyclePresenter {

        /**
         * A null or empty key opens home without a splash extra.
         */
        void openHomeWithSplash(String key);

        void openLockScreenSettings();

    }
}
