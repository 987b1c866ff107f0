/*
 * Background thread that opens the query URL, parses the stream with parseUserList and posts the
 * result to the handler as message 1122. Before parsing, it stores the parser singleton in the
 * service's shared parser field. If parsing throws, the exception is printed and no 1122 message
 * is sent. The finally block closes the stream once it has been opened.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

class ResultLoader extends Thread {
	final DataService service;
	final String query;
	final Handler handler;

	ResultLoader(DataService dataService, String qry, Handler htd) {
		service = dataService;
		query = qry;
		this.handler = htd;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// An unopenable stream is reported as CONNECT_TIME_OUT.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(1122);
			message.obj = service.parser.parseUserList(stream);
			message.sendToTarget();
		} catch (Exception ex) {
			ex.printStackTrace();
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
