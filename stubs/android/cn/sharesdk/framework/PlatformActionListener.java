// Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework; not served by any registry).
// Written from this project's callers: how a platform reports the end of a share or login.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
