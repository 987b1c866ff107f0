// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo; not served by any registry).
// Written from this project's callers: see Platform, which reports every request as not done.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    protected String name() {
        return NAME;
    }
}
