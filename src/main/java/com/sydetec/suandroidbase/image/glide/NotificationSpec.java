/*
 * Where a notification image goes: RemoteViews and view id, plus the notification and id to
 * repost.
 */
package com.sydetec.suandroidbase.image.glide;

import android.app.Notification;
import android.widget.RemoteViews;

/**
 * 通过Notification展示图片的参数
 */
public class NotificationSpec {

    public RemoteViews remoteViews;

    public int viewId;

    public int notificationId;

    public Notification notification;
}
