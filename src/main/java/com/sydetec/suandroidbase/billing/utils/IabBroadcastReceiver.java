/*
 * Forwards every received broadcast to an optional callback; when no listener is set, onReceive
 * does nothing, and the context and intent are not passed on.
 */
package com.sydetec.suandroidbase.billing.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface BroadcastCallback {
        void onBroadcast();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != listener) {
            listener.onBroadcast();
        }
    }

    private BroadcastCallback listener;
}
