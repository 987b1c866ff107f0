package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Worker thread whose URL picks the parser: big industries, provinces or the industry cache, all
 * posted as 9001. It takes the URL (industryName) and the handler that service held when it was
 * made; loadIndustry makes one for each call.
 */
class TypedDataLoader extends Thread {
	final DataService service;
	final String industryName;
	final Handler handler;

	TypedDataLoader(DataService dataService) {
		service = dataService;
		industryName = dataService.industryName;
		handler = dataService.handler;
	}

	@Override
	public void run() {
		super.run();
		InputStream stream = HttpClientUtil.getInstance().openStream(
				industryName);
		// A null stream sends CONNECT_TIME_OUT and no 9001.
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		service.parser = ResponseParser.getInstance();
		try {
			Message message = handler
					.obtainMessage(9001);
			if (industryName.equals(ApiUrls.bigIndustryUrl)) {
				message.obj = service.parser.parseBigIndustries(stream);
			} else if (industryName.equals(ApiUrls.provinceUrl)) {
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
