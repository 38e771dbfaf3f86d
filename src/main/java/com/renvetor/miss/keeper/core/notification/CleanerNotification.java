/*
 * Builds and posts a maximum-priority system notification for one of three cleaning prompts,
 * choosing its title, text, icon and action label by the type given at construction. The
 * constructor does all of the setup. It derives a random integer id, attaches click and delete
 * broadcasts aimed at NotificationReceiver that carry the type name, and sets both standard text
 * and a custom card layout. show() then logs a "send" analytics event and posts the built
 * notification under that id, so it must come after construction. Calling show() again on the same
 * instance reposts under the same id, which replaces the earlier notification.
 */
package com.renvetor.miss.keeper.core.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.renvetor.miss.R;
import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.core.receiver.NotificationReceiver;

import java.util.UUID;

public class CleanerNotification {

    // Context of application
    private Context context;
    // Unique ID for each notification
    private int notificationId;
    // Cleaner notification type
    private NOTIFICATION_TYPE type;

    /**
     * Holds the configured builder between construction and show(); each build() call produces a
     * fresh Notification from it.
     */
    private NotificationCompat.Builder builder;

    public enum NOTIFICATION_TYPE {
        PHONE_BOOST,
        JUNK_CLEAN,
        CPU_COOL
    }


    public CleanerNotification(Context context, NOTIFICATION_TYPE type) {
        this.context = context;
        this.type = type;

        // Generate unique ID
        this.notificationId = UUID.randomUUID().toString().hashCode();

        // Construct notification builder
        builder = new NotificationCompat.Builder(context);
        // createClickIntent and createDeleteIntent read notificationId and type, so both fields
        // must already be assigned above this call.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(createClickIntent())
                .setDeleteIntent(createDeleteIntent())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // These standard title and text fields carry the same strings that buildRemoteViews places
        // in the custom card.
        switch (type) {
            case PHONE_BOOST:
                builder.setContentTitle(context.getString(R.string.notification_phone_boost_title));
                builder.setContentText(context.getString(R.string.notification_phone_boost_description));
                break;
            case JUNK_CLEAN:
                builder.setContentTitle(context.getString(R.string.notification_junk_clean_title));
                builder.setContentText(context.getString(R.string.notification_junk_clean_description));
                break;
            case CPU_COOL:
                builder.setContentTitle(context.getString(R.string.notification_cpu_cooler_title));
                builder.setContentText(context.getString(R.string.notification_cpu_cooler_description));
                break;
        }

        // Build custom remote views
        RemoteViews rv = buildRemoteViews();
        // Apply it to the notification
        builder.setCustomContentView(rv);
        // The custom heads-up view is applied only from API 21, the level at which heads-up
        // notifications appear.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setCustomHeadsUpContentView(rv);
        }
    }


    /**
     * Logs the send event, then posts the notification; the analytics call runs even if posting
     * later fails.
     */
    public void show() {
        // Log notification
        switch (type) {
            case PHONE_BOOST:
                Analytics.logEvent("notification", "send", type.name());
                break;
            case JUNK_CLEAN:
                Analytics.logEvent("notification", "send", type.name());
                break;
            case CPU_COOL:
                Analytics.logEvent("notification", "send", type.name());
                break;
        }

        // Send notification
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(notificationId, builder.build());
    }


    /**
     * Fires when the user dismisses the notification. It is an explicit broadcast to
     * NotificationReceiver tagged with the delete action string. FLAG_UPDATE_CURRENT replaces the
     * extras of an existing matching PendingIntent with the same request code.
     */
    private PendingIntent createDeleteIntent() {
        Intent deleteIntent = new Intent(context, NotificationReceiver.class);
        deleteIntent.setPackage(context.getPackageName());
        deleteIntent.setAction(context.getResources().getString(R.string.notification_delete));
        deleteIntent.putExtras(createExtras());

        return PendingIntent.getBroadcast(context, notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fires on tap. NotificationReceiver tells click from delete only by comparing the action with
     * the same string resource, so sender and receiver must keep using the same resource.
     */
    private PendingIntent createClickIntent() {
        Intent clickIntent = new Intent(context, NotificationReceiver.class);
        clickIntent.setPackage(context.getPackageName());
        clickIntent.setAction(context.getResources().getString(R.string.notification_click));
        clickIntent.putExtras(createExtras());

        return PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Stores the type name, a String, through putSerializable; the receiver reads it back with
     * getString under the shared NOTIFICATION_TYPE_KEY.
     */
    private Bundle createExtras() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(NotificationReceiver.NOTIFICATION_TYPE_KEY, type.name());
        return bundle;
    }


    /**
     * Inflates the card_notification layout from the app's own package and fills in the title,
     * description, action label and icon for the type. The constructor uses the result for both
     * the collapsed view and the heads-up view.
     */
    private RemoteViews buildRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.card_notification);

        switch (type) {
            case PHONE_BOOST:
                remoteViews.setTextViewText(R.id.title,
                        context.getString(R.string.notification_phone_boost_title));
                remoteViews.setTextViewText(R.id.description,
                        context.getString(R.string.notification_phone_boost_description));
                remoteViews.setTextViewText(R.id.action_text,
                        context.getString(R.string.notification_phone_boost_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_phone_boost);
                break;
            case JUNK_CLEAN:
                remoteViews.setTextViewText(R.id.title,
                        context.getString(R.string.notification_junk_clean_title));
                remoteViews.setTextViewText(R.id.description,
                        context.getString(R.string.notification_junk_clean_description));
                remoteViews.setTextViewText(R.id.action_text,
                        context.getString(R.string.notification_junk_clean_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_junk_clean);
                break;
            case CPU_COOL:
                remoteViews.setTextViewText(R.id.title,
                        context.getString(R.string.notification_cpu_cooler_title));
                remoteViews.setTextViewText(R.id.description,
                        context.getString(R.string.notification_cpu_cooler_description));
                remoteViews.setTextViewText(R.id.action_text,
                        context.getString(R.string.notification_cpu_cooler_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_cpu_cooler);
                break;
        }

        return remoteViews;
    }

}
