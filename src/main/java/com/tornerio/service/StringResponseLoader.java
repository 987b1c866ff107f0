package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.HttpClientUtil;

import java.io.InputStream;

/**
 * Worker thread that reads the response as text and posts it as message 80005.
 */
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
		// An unopenable stream sends 11001 instead of 80005.
		if (stream == null) {
			handler.obtainMessage(11001)
					.sendToTarget();
			return;
		}
		String tag = service.readStream(stream);
		Message message = handler.obtainMessage(80005);
		message.obj = tag;
		message.sendToTarget();
	}

}
