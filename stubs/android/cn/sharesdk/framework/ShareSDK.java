// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework; not served by any registry). Written from
// this project's callers: hands out the platform objects by name; there is no SDK to set up.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    /**
     * Ignored here; in ShareSDK these two set its network timeouts.
     */
    public static void setConnTimeout(int timeout) {
    }

    public static void setReadTimeout(int timeout) {
    }

    /**
     * The platform of this name, or null for a name no platform has.
     */
    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        }
        return null;
    }
}
