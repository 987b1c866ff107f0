/*
 * Background thread that logs the query, opens it, and passes the stream and extra to
 * parseAndSaveGroupMembers. The returned value is posted to the handler as message 1021, the same
 * code the other group loaders in this package use. The parser singleton is first stored in the
 * service's shared parser field. A parse exception is only printed and sends no message at all.
 * Once opened, the stream is closed in the finally block either way.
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

class GroupMemberLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;
	final String extra;

	GroupMemberLoader(DataService dataService, String qry, Handler handler,
			String extra) {
		service = dataService;
		this.query = qry;
		this.handler = handler;
		this.extra = extra;
	}

	@Override
	public void run() {
		super.run();
		Logger.debug("lisa", "=groupChengYuan=" + query);
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// When the stream cannot be opened, CONNECT_TIME_OUT is sent instead of a result.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(1021);
			message.obj = service.parser.parseAndSaveGroupMembers(stream, extra);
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
