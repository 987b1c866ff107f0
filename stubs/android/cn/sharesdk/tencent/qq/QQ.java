// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq; not served by any registry). Written
// from this project's callers: see Platform, which reports every request as not done.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    protected String name() {
        return NAME;
    }
}
