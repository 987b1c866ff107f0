/*
 * Logs the query, opens it and parses the stream with parseVisitorStats, after writing the parser
 * singleton into the service's shared parser field. If parsing throws, the exception is only
 * printed and the handler receives neither MSG_GET_RECENT_VISITORS nor CONNECT_TIME_OUT. Once
 * opened, the stream is closed in the finally block on both paths.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.Logger;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Worker thread that fetches visitor statistics and posts them as message MSG_GET_RECENT_VISITORS.
 */
class VisitorsLoader extends Thread {
	final DataService service;
	final String query;
	final Handler handler;

	VisitorsLoader(DataService service, String query,
			Handler handler) {
		this.service = service;
		this.query = query;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		Logger.debug("lisa", "==visitors==" + query);
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// A null stream is reported as CONNECT_TIME_OUT rather than MSG_GET_RECENT_VISITORS.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message msg = handler
					.obtainMessage(HandlerConstant.MSG_GET_RECENT_VISITORS);
			msg.obj = service.parser.parseVisitorStats(stream);
			msg.sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
