/*
 * Handles the click and delete broadcasts that CleanerNotification attaches to its notifications.
 * A click logs a "click" event with the type name and opens HomeActivity in a new task. A delete
 * logs a "delete" event, and any other action is ignored.
 */
package com.renvetor.miss.keeper.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvetor.miss.R;
import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.core.activity.HomeActivity;

public class NotificationReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_TYPE_KEY = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // TextUtils.equals accepts a null action, so an intent without an action falls through
        // both branches.
        if (TextUtils.equals(action, context.getResources().getString(R.string.notification_click))) {
            Analytics.logEvent("notification",
                    "click",
                    getNotificationType(intent));

            Intent launcherIntent = new Intent(context, HomeActivity.class);
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than from an activity.
            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launcherIntent);
        } else if (TextUtils.equals(action, context.getResources().getString(R.string.notification_delete))) {
            Analytics.logEvent("notification",
                    "delete",
                    getNotificationType(intent));
        }
    }

    /**
     * Returns the type name stored by the sender, or null when the intent has no extras or lacks
     * the key.
     */
    private String getNotificationType(Intent intent) {
        Bundle bundle = intent.getExtras();
        return bundle == null ? null : bundle.getString(NOTIFICATION_TYPE_KEY);
    }
}
