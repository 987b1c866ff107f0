/*
 * Response handler for re-enabling push: on success it logs the result, resumes JPush if it is
 * stopped and stores isPush as true in preferences; errors are only logged.
 */
package com.tornerio.utils;

import cn.jpush.android.api.JPushInterface;

import com.galvanix.ichat.app.MChatApplication;

final class JPushResumeCallback extends ResponseCallback<String> {
    @Override
    public void onError() {
        Logger.i("dev", "initResJPush onError");
    }

    @Override
    public void onSuccess(String result) {
        Logger.i("dev", "initResJPush onSuccess:" + result);
        if (JPushInterface.isPushStopped(MChatApplication.getInstance())) {
            JPushInterface.resumePush(MChatApplication.getInstance());
        }
        PreferenceUtils.getInstance().putBoolean("isPush", true);
    }
}
