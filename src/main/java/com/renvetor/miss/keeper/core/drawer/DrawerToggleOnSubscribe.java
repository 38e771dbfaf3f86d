/*
 * Turns a DrawerLayout and Toolbar into an RxJava stream of open or closed states for each
 * subscriber. Each subscription builds its own ActionBarDrawerToggle and registers it as a drawer
 * listener. The toggle's open and close callbacks push true or false while the subscriber is still
 * subscribed. The initial state is emitted last, after registration. Unsubscribing detaches the
 * listener and drops the Activity reference.
 */
package com.renvetor.miss.keeper.core.drawer;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.renvetor.miss.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class DrawerToggleOnSubscribe implements Observable.OnSubscribe<Boolean> {
    /**
     * Not final because unsubscribing sets it to null.
     */
    private Activity activity = null;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        emitDrawerState(subscriber);
    }

    public DrawerToggleOnSubscribe(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.activity = activity;
    }

    /**
     * Syncing and registering come before the first onNext, so no open or close after subscription
     * is missed.
     */
    public void emitDrawerState(Subscriber<? super Boolean> subscriber) {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawerLayout,toolbar, R.string.nav_open,
                R.string.nav_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                }
            }
        };
        // Makes the toolbar's drawer indicator match the drawer's current state before any event
        // arrives.
        toggle.syncState();
        drawerLayout.addDrawerListener(toggle);

        // MainThreadSubscription runs onUnsubscribe on the main thread even when unsubscribe is
        // called elsewhere, because drawer listeners must be changed there.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                drawerLayout.setDrawerListener(null);
                drawerLayout.removeDrawerListener(toggle);
                activity = null;
            }
        });
        // Only the START-side drawer is checked for the first value; the toggle callbacks report
        // any drawer.
        subscriber.onNext(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

}
