/*
 * Retrofit interface with one GET on the relative path upgrade, emitting the parsed Upgrade.
 */
package com.renvetor.miss.keeper.core.network;

import com.renvetor.miss.keeper.core.model.Upgrade;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 获取升级信息接口
 *
 */

public interface UpgradeApi {

    @GET("upgrade")
    Observable<Upgrade> fetchUpgrade();
}
