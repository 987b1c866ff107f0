// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments; not served by any
// registry). Written from this project's callers: see Platform, which reports every request as not
// done.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    /**
     * The content of a share to WeChat Moments.
     */
    public static class ShareParams extends Platform.ShareParams {
    }

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    protected String name() {
        return NAME;
    }
}
