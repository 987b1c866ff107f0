/*
 * Background thread that opens the query, reads the full reply as text with the service's
 * readStream and posts it to the handler as message 2002. It builds the message with a plain
 * obtainMessage and sets what by hand. The text is logged only after the message has been sent.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.Logger;
import com.tornerio.utils.HttpClientUtil;

import java.io.InputStream;

class TextResponseLoader extends Thread {
	final String query;
	final DataService service;
	final Handler handler;

	TextResponseLoader(DataService dataService, String qry, Handler handler) {
		this.service = dataService;
		this.query = qry;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// A failed connection sends CONNECT_TIME_OUT and no 2002.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		String content = service.readStream(stream);
		Message message = handler.obtainMessage();
		message.what = 2002;
		message.obj = content;
		handler.sendMessage(message);
		Logger.debug("返回信息:", content);
	}
}
