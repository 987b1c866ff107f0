/*
 * Background thread that fetches the query's payload as text and posts message 4002 only when it
 * equals "0". Any other reply sends nothing, so the handler hears only of that one outcome.
 */
package com.tornerio.service;

import android.os.Handler;

import com.tornerio.utils.HttpClientUtil;

class GroupStatusChecker extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	GroupStatusChecker(DataService dataService, String q, Handler h) {
		this.service = dataService;
		this.query = q;
		this.handler = h;
	}

	@Override
	public void run() {
		super.run();
		if (HttpClientUtil.getInstance().fetchPayload(query).equals("0")) {
			handler.obtainMessage(4002).sendToTarget();
		}
	}
}
