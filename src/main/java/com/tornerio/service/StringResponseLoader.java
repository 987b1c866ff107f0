/*
 * Background thread that opens the query, reads the whole reply as text through the service's
 * readStream and posts that text to the handler as message 80005. Unlike the parser-based loaders,
 * it does not touch the service's parser field.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;

import java.io.InputStream;

class StringResponseLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	StringResponseLoader(DataService dataService, String qry, Handler h) {
		service = dataService;
		query = qry;
		handler = h;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// An unopenable stream sends CONNECT_TIME_OUT instead of 80005.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		String tag = service.readStream(stream);
		Message message = handler.obtainMessage(80005);
		message.obj = tag;
		message.sendToTarget();
	}

}
