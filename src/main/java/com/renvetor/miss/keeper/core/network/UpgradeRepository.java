/*
 * Builds a Retrofit client with a Gson converter and an RxJava call adapter on every call, and
 * returns the UpgradeApi request as an Observable.
 */
package com.renvetor.miss.keeper.core.network;

import com.renvetor.miss.keeper.UrlConfig;
import com.renvetor.miss.keeper.core.model.Upgrade;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches the upgrade information from the server at UrlConfig.UPGRADE_BASE_URL.
 */
public class UpgradeRepository {

    /**
     * The request runs on the io scheduler; the Upgrade is delivered on the main thread.
     */
    public static Observable<Upgrade> fetchUpgrade() {
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.UPGRADE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Nothing is sent until the Observable is subscribed, and each subscription makes its own
        // request.
        return retrofit.create(UpgradeApi.class).fetchUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
