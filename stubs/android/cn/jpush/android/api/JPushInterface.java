// Stand-in for JPush's JPushInterface (cn.jpush.android.api; not served by any registry). Written from
// this project's callers: no push connection is made, so no device registration ID is ever assigned;
// the stopped/resumed state and the notification builders are kept for this process.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static final String TAG = "JPush";

    private static volatile boolean debugMode;
    private static volatile boolean stopped;
    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs, and only in debug mode; JPush's init starts its push service and registers the
     * device.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: this build has no push service; nothing is registered");
        }
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        synchronized (BUILDERS) {
            BUILDERS.put(builderId, builder);
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * The ID the push server gave this device: empty, as this build never registers.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
