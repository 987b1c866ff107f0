/*
 * Background thread that opens the query URL, passes the stream to the parser's parseInfoDetail
 * and posts the parsed value to the handler as message 5566. Before parsing, it stores the
 * ResponseParser singleton in the DataService's parser field, which the other workers in this
 * package also write. If parsing throws, 5566 is still sent, carrying an empty ArrayList in place
 * of the parsed value. Once opened, the stream is closed in the finally block whether parsing
 * succeeded or not.
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

class ArrayListLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	ArrayListLoader(DataService service, String query,
			Handler handler) {
		this.service = service;
		this.query = query;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// Only a failed connection produces CONNECT_TIME_OUT; every later path answers with 5566.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(5566);
			message.obj = service.parser.parseInfoDetail(stream);
			message.sendToTarget();
		} catch (Exception ex) {
			Message message2 = handler
					.obtainMessage(5566);
			message2.obj = new ArrayList<>();
			message2.sendToTarget();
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
