/*
 * Background thread that logs the query, opens it and parses the stream with parseGroupSummaries.
 * The result is posted to the handler as message 1021, a code shared with the other group loaders
 * in this package. It stores the parser singleton in the service's parser field before parsing. If
 * parsing throws, the exception is printed and the handler gets no message. Once opened, the
 * stream is closed in the finally block.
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

class GroupRecommendByIndustryLoader extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	GroupRecommendByIndustryLoader(DataService dataService, String qry,
			Handler handler) {
		service = dataService;
		this.query = qry;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		Logger.debug("lisa", "=tuijianGroupByindustryId=" + query);
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		// Connection failure is reported as CONNECT_TIME_OUT and the thread ends without parsing.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(1021);
			message.obj = service.parser.parseGroupSummaries(stream);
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
