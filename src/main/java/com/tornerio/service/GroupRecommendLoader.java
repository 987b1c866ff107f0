/*
 * Background thread that logs the query, opens it and parses the stream with parseIndustryGroups.
 * The result is posted to the handler as message 1021, the code the other group loaders also use.
 * The parser singleton is written to the service's shared parser field first. A parse exception is
 * only printed, so no message reaches the handler in that case. Once the stream has been opened,
 * the finally block closes it on both paths.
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

class GroupRecommendLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	GroupRecommendLoader(DataService dataService, String qry, Handler handler) {
		service = dataService;
		this.query = qry;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		Logger.debug("lisa", "==tuijianGroup=" + query);
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// A null stream means the request failed; the handler gets CONNECT_TIME_OUT and no 1021 follows.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(1021);
			message.obj = service.parser.parseIndustryGroups(stream);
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
