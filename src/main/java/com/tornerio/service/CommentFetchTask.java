/*
 * Background thread that first replays the stored praise records through the owning DataService
 * and then downloads the given URL. The stream goes to the parser from
 * ResponseParser.getInstance(), whose dispatchCircleEvents reports results to the Handler. The
 * whole body runs under this thread object's own monitor. Both steps happen in order on this one
 * thread, so every stored record is handed to handlePraise before the network request starts.
 */
package com.tornerio.service;

import android.os.Handler;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;
import com.galvanix.ichat.bean.PraiseMessags;
import com.galvanix.ichat.db.PraiseMessgesDBManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

class CommentFetchTask extends Thread {
    final DataService owner;
    final Handler handler;
    final String url;

    CommentFetchTask(DataService dataservice, String s, Handler handler1) {
        super();
        this.owner = dataservice;
        url = s;
        handler = handler1;
    }

    public void run() {
        super.run();
        synchronized (this) {
            PraiseMessgesDBManager dbManager =PraiseMessgesDBManager.getManager();
            ArrayList list = (ArrayList) dbManager.getPraiseMessagsData();
            // An empty stored list skips straight to the download.
            if (list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    PraiseMessags praisemessags = (PraiseMessags) iterator.next();
                    owner.handlePraise(praisemessags.dianzanUrl, null,praisemessags);
                }
            }

            InputStream is = HttpClientUtil.getInstance().openStream(url);
            if (is == null) {
                // CONNECT_TIME_OUT tells the handler that no stream could be opened.
                handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            } else {
                // The parser is also stored in the owner's parser field, so the DataService keeps
                // this instance after the task runs.
                owner.parser = ResponseParser.getInstance();
                try {
                    owner.parser.dispatchCircleEvents(is, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
