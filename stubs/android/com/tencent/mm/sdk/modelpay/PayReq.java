// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay; not served by any registry).
// Written from this project's callers: the fields of a WeChat payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Fields only here; the SDK's PayReq also checks them in checkArgs.
 */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
