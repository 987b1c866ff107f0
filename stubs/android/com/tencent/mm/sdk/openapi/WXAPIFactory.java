// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi; not served by any registry).
// Written from this project's callers. No WeChat client is present in this build: WeChat counts as not
// installed, nothing can be sent to it (sendReq answers false), and a reply screen opened as if by
// WeChat gets an unpaid error answer (errCode -1) unless a test has set another with setTestErrCode.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /**
     * The extra that marks an Intent as a reply from WeChat (the command type of the reply).
     */
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";

    private static final int ERR_COMM = -1;

    private static volatile int testErrCode = ERR_COMM;

    /**
     * For tests only: the errCode handed to the handler for a WeChat reply (0 = paid). The default
     * is -1, a failed (unpaid) answer.
     */
    public static void setTestErrCode(int errCode) {
        testErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    private static final class Resp extends BaseResp {
        Resp(int errCode) {
            this.errCode = errCode;
        }
    }

    private static final class Api implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        /**
         * Only an Intent marked as a WeChat reply is handled: the handler gets the answer at once,
         * as from WeChat. Any other Intent is not WeChat's and is left alone (false).
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                return false;
            }
            handler.onResp(new Resp(testErrCode));
            return true;
        }
    }
}
