// Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api; not served by any registry).
// Written from this project's callers: the notification style (icon, defaults) given to JPushInterface.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Status bar icon resource. */
    public int statusBarDrawable;
    /** Notification.DEFAULT_* flags. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
