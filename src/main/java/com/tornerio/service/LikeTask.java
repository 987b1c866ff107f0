package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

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
        // fetchReply must not return null here. Any reply other than "0" gives 7766, and obj
        // carries the raw reply.
        if (!api_result.equals("0")) {
            message = handler.obtainMessage(7766);
        } else {
            message = handler.obtainMessage(6677);
        }
        message.obj=api_result;
        message.sendToTarget();
    }
}
