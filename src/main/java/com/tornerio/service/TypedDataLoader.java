package com.tornerio.service;

import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Worker thread whose URL picks the parser: big industries, provinces or the industry cache, all
 * posted as 9001.
 */
class TypedDataLoader extends Thread {
	final DataService service;

	TypedDataLoader(DataService dataService) {
		service = dataService;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(
				service.industryName);
		// A null stream sends CONNECT_TIME_OUT and no 9001.
		if (stream == null) {
			service.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = service.handler
					.obtainMessage(9001);
			if (service.industryName.equals(ApiUrls.bigIndustryUrl)) {
				message.obj = service.parser.parseBigIndustries(stream);
			} else if (service.industryName.equals(ApiUrls.provinceUrl)) {
				message.obj = service.parser.parseProvinces(stream);
			} else {
				message.obj = service.parser.parseBigIndustryCache(stream);
			}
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
