/*
 * Background thread that fetches a value for the service's categoryId, stores it in the service's
 * tag field and posts that same value through the service's handler as message 4030.
 */
package com.tornerio.service;

import android.os.Message;

import com.tornerio.utils.HttpClientUtil;

class FetchAndNotifyTask extends Thread {
	final DataService service;

	FetchAndNotifyTask(DataService dataService) {
		service = dataService;
	}

	@Override
	public void run() {
		super.run();
		service.tag = HttpClientUtil.getInstance().fetchMessage(
				service.categoryId);
		Message message = service.handler
				.obtainMessage(4030);
		message.obj = service.tag;
		message.sendToTarget();
	}

}
