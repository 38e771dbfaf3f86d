/*
 * Lifecycle hooks that views call on their presenters, start before stop.
 */
package com.renvetor.miss.keeper.core.mvp.lifecycle;

/**
 * MVP Presenter生命周期接口
 *
 */

public interface LifecyclePresenter {

    void start();

    void stop();
}
