/*
 * Background thread that fetches data for the service's provinceId and stores it in the service's
 * tag field without notifying any handler. The result is therefore seen only by reading tag after
 * the thread has finished.
 */
package com.tornerio.service;

import com.tornerio.utils.HttpClientUtil;

class ValueFetcher extends Thread {
	final DataService service;

	ValueFetcher(DataService dataService) {
		service = dataService;
	}

	@Override
	public void run() {
		super.run();
		service.tag = HttpClientUtil.getInstance().fetchData(
				service.provinceId);
	}

}
