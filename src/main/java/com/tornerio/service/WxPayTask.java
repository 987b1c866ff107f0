/*
 * Background thread that requests a payment order from the query URL and reads the reply as JSON.
 * The reply's "xml" field must hold a JSON object string. When that object's result_code ends with
 * "SUCCESS", a PayReq for the WeChat SDK is built from its fields and posted as message 2000.
 * Otherwise, or on any JSON or I/O error, message 2001 is sent. Unlike the other loaders, it does
 * not call super.run().
 */
package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

class WxPayTask extends Thread {
	final Handler handler;
	final String query;
	final DataService service;

	WxPayTask(DataService dataService, String qry, Handler handler) {
		service = dataService;
		this.query = qry;
		this.handler = handler;
	}

	@Override
	public void run() {
		InputStream stream = HttpClientUtil.getInstance().openStream(query);
		if (stream == null) {
			handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT)
					.sendToTarget();
			return;
		}
		String content = service.readStream(stream);
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONObject object = new JSONObject(jsonObject.optString("xml"));
			// optString gives "" for a missing result_code, which does not end with "SUCCESS" and
			// so leads to 2001.
			if (object.optString("result_code").endsWith("SUCCESS")) {
				PayReq req = new PayReq();
				req.appId = object.optString("appid");
				req.partnerId = object.optString("mch_id");
				// getString throws JSONException when prepay_id, myRound, timestamp or mySign is
				// missing, which sends 2001 instead of 2000. In contrast, a missing appid or
				// mch_id becomes an empty string.
				req.prepayId = object.getString("prepay_id");
				req.nonceStr = object.getString("myRound");
				req.timeStamp = object.getString("timestamp");
				req.packageValue = "Sign=WXPay";
				req.sign = object.getString("mySign");
				Message message = handler
						.obtainMessage(2000);
				message.obj = req;
				message.sendToTarget();
				stream.close();
			} else {
				handler.obtainMessage(2001)
						.sendToTarget();
			}
		} catch (JSONException e) {
			handler.obtainMessage(2001)
					.sendToTarget();
			e.printStackTrace();
		} catch (IOException e) {
			handler.obtainMessage(2001)
					.sendToTarget();
			e.printStackTrace();
		}
	}
}
