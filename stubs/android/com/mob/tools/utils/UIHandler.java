// Stand-in for MobTools' UIHandler (com.mob.tools.utils; not served by any registry). Written from this
// project's callers: runs a message through a callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    /**
     * Queues the message on the main looper; callback.handleMessage receives it there.
     */
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
    }
}
