package com.renvetor.miss.keeper.core.drawer;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import rx.Observable;

public final class DrawerEvents {
    /**
     * Emits the current drawer state, then true on open and false on close.
     */
    public static Observable<Boolean> observeDrawerState(@NonNull Activity activity, @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar) {
        // Subscribe on the main thread, since subscribing touches the drawer views; unsubscribe to
        // release the activity.
        return Observable.create(new DrawerToggleOnSubscribe(activity, drawerLayout, toolbar));
    }
}
