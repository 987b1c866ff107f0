// Stand-in for ShareSDK's WXAppExtendObject (cn.sharesdk.wechat.utils; not served by any registry).
// Written from this project's callers: app data carried in a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
