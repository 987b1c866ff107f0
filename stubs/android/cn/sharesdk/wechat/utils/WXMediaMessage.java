// Stand-in for ShareSDK's WXMediaMessage (cn.sharesdk.wechat.utils; not served by any registry).
// Written from this project's callers: a message from WeChat and its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /**
     * The kind of content a message carries.
     */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
