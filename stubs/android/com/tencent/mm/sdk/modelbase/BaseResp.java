// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase; not served by any registry).
// Written from this project's callers: WeChat's answer to a request; errCode 0 is success, -1 a
// general error, -2 cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /**
     * Only errCode here; the SDK's BaseResp also carries errStr and transaction.
     */
    public int errCode;
}
