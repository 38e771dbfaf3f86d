/*
 * Minimal view contract: receives its presenter and supplies a Context.
 */
package com.renvetor.miss.keeper.core.mvp.view;

import android.content.Context;

/**
 * MVP View接口
 *
 */

public interface BaseView<T> {

    void attachPresenter(T presenter);

    Context getContext();

}
