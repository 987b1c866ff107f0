/*
 * Background thread that treats the service's token as the URL to open, reads the whole reply,
 * parses it with parseCommonResponse and posts it through the service's own handler. The message
 * code comes from the service's cancelled flag at that moment: 1003 when it is set, 1004
 * otherwise. The message is kept in the service's pendingMessage field, so an exception after it
 * is built still sends it, possibly without an obj.
 */
package com.tornerio.service;

import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.InputStream;

class DataSender extends Thread {
	final DataService service;

	DataSender(DataService dataService) {
		service = dataService;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(
				service.token);
		if (stream == null) {
			service.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		// The service's recommendList is emptied before the new reply is parsed, and a null list
		// is left untouched.
		if (service.recommendList != null) {
			service.recommendList.clear();
		}
		try {
			if (service.cancelled) {
				service.pendingMessage = service.handler
						.obtainMessage(1003);
			} else
				service.pendingMessage = service.handler
						.obtainMessage(1004);
			if (stream == null) {
				service.handler.sendMessage(service.pendingMessage);
				return;
			}
			service.pendingMessage.obj = service.parser
					.parseCommonResponse(service.parser.readStream(stream));
			service.handler.sendMessage(service.pendingMessage);
			stream.close();
		} catch (Exception e) {
			service.handler.sendMessage(service.pendingMessage);
			e.printStackTrace();
		}
	}

}
