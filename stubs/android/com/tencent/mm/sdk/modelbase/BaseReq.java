// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase; not served by any registry).
// Written from this project's callers: a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here; the SDK's BaseReq carries a transaction and a request type.
 */
public abstract class BaseReq {
}
