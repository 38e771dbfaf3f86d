/*
 * Receives a broadcast and only writes a debug log line; it does nothing else.
 */
package com.renvetor.miss.keeper.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UserPresentReceiver extends BroadcastReceiver {

	private static final String TAG = UserPresentReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context ctx, Intent intent) {
		Log.d(TAG, "onReceive: user present");
	}

}
