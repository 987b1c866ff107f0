// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils; not served by any registry).
// Written from this project's callers: the screen WeChat opens to hand a message to the app. No WeChat
// client talks to this build, so there is never a message to hand on and the screen closes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /**
     * WeChat asked the app for a message.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /**
     * WeChat asked the app to show a message.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
