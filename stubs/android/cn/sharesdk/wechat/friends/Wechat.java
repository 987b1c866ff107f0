// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends; not served by any registry).
// Written from this project's callers: see Platform, which reports every request as not done.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    protected String name() {
        return NAME;
    }
}
