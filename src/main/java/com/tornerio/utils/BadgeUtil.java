/*
 * Tries the notification's extraNotification object by reflection first and, if that fails in any
 * way, sends the badge broadcast naming this app's launcher activity.
 */
package com.tornerio.utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Shows a count on the launcher icon: MIUI reads it from the notification's extraNotification,
 * other launchers take the BADGE_COUNT_UPDATE broadcast.
 */
public class BadgeUtil {

    private BadgeUtil() {
    }

    public static void setBadge(Notification notification, Context context, int count) {
        // A negative count is sent as 0, so -3 is sent as 0.
        if (count < 0) {
            count = 0;
        }
        try {
            // A missing field or method, a null extraNotification or a failed invoke all throw and
            // reach the catch below.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extra = field.get(notification);
            Method method = extra.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extra, count);
            return;
        } catch (Exception notMiui) {
            // not a MIUI notification: fall back to the broadcast
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launchable activity there is no class name to send, so nothing is sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
