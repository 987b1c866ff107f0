/*
 * Background thread that opens the query and lets handleMessages process the stream. When
 * handleMessages returns 1, it sets MessageFragment.needRefresh and broadcasts a
 * "notice.send.loadmsg" intent through the activity. Unlike the handler-based loaders, a
 * connection failure returns silently, and a parse error is only printed. Any result other than 1
 * triggers no refresh.
 */
package com.tornerio.service;

import android.app.Activity;
import android.content.Intent;

import com.tornerio.ui.MessageFragment;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

class MessageNoticeLoader extends Thread {
	final Activity activity;
	final String query;
	final DataService service;

	MessageNoticeLoader(DataService d, String qry, Activity act) {
		service = d;
		query = qry;
		activity = act;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		if (stream == null) {
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			int result = service.parser.handleMessages(stream);
			if (1 == result) {
				MessageFragment.needRefresh = true;
				Intent intent = new Intent("notice.send.loadmsg");
				activity.sendBroadcast(intent);
			}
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
