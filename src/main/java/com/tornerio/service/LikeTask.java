/*
 * Background thread that sends one request through fetchReply and reports the raw reply text to
 * the Handler as either MSG_DIANZAN_SUCESS or MSG_DIANZAN_FAIL, never both.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;

class LikeTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    LikeTask(DataService dataservice, String s, Handler handler1) {
        super();
        this.owner = dataservice;
        url = s;
        handler = handler1;
    }

    public void run() {
        super.run();
        String api_result = HttpClientUtil.getInstance().fetchReply(url);
     
        Message message =null;
        // fetchReply must not return null here. Any reply other than "0" gives MSG_DIANZAN_SUCESS,
        // and obj carries the raw reply.
        if (!api_result.equals("0")) {
            message = handler.obtainMessage(HandlerConstant.MSG_DIANZAN_SUCESS);
        } else {
            message = handler.obtainMessage(HandlerConstant.MSG_DIANZAN_FAIL);
        }
        // Both outcomes carry the reply, so a reply of "0" arrives as MSG_DIANZAN_FAIL with obj
        // "0".
        message.obj=api_result;
        message.sendToTarget();
    }
}
