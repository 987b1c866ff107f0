/*
 * Background thread that opens the query URL, parses the stream with parseGroupMembers using
 * extra, and posts the result to the handler as message 1021. It first stores the parser singleton
 * in the service's shared parser field. If parsing throws, the error is only printed and no 1021
 * message is sent, so the handler hears nothing. Once opened, the stream is closed in the finally
 * block on both paths.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

class GroupLoader extends Thread {
	final Handler handler;
	final String query;
	final String extra;
	final DataService service;

	GroupLoader(DataService dataService, String qry, Handler handler,
			String extra) {
		this.service = dataService;
		this.query = qry;
		this.handler = handler;
		this.extra = extra;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// Failure to open the stream is reported as CONNECT_TIME_OUT and parsing is skipped.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler.obtainMessage(1021);
			message.obj = service.parser.parseGroupMembers(stream, extra);
			message.sendToTarget();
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
