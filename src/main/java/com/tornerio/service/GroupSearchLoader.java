/*
 * Logs the search query, opens it and parses the stream with parseGroupList, after storing the
 * parser singleton in the service's shared parser field. If the stream opens but parsing throws,
 * the exception is only printed and neither MSG_GET_SEARCH_GROUP nor CONNECT_TIME_OUT is sent, so
 * the handler receives nothing. Once the stream has been opened, the finally block closes it
 * whether parsing succeeded or failed.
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
 * Worker thread that runs a group search and posts the parsed list as message
 * MSG_GET_SEARCH_GROUP.
 */
class GroupSearchLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	GroupSearchLoader(DataService dataService, String qry, Handler h) {
		service = dataService;
		query = qry;
		handler = h;
	}

	@Override
	public void run() {
		super.run();
		Logger.info("lzy", "==searchGroup=" + query);
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// Connection failure sends CONNECT_TIME_OUT instead of search results.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();

		try {
			Message message = handler
					.obtainMessage(HandlerConstant.MSG_GET_SEARCH_GROUP);
			message.obj = service.parser.parseGroupList(stream);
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
