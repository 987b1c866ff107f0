/*
 * Background thread that fetches the body of the service's url, stores it in the service's tag
 * field and posts the same value through the service's handler as message 2002.
 */
package com.tornerio.service;

import android.os.Message;

import com.tornerio.utils.HttpClientUtil;

class SessionValueLoader extends Thread {
	final DataService service;

	SessionValueLoader(DataService dataService) {
		service = dataService;
	}

	@Override
	public void run() {
		super.run();
		service.tag = HttpClientUtil.getInstance().fetchBody(service.url);
		Message message = service.handler
				.obtainMessage(2002);
		message.obj = service.tag;
		message.sendToTarget();
	}

}
