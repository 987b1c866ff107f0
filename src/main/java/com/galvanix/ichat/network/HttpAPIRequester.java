/*
 * Central HTTP client of the app. post form-encodes parameters and POSTs them to serverUrl plus a
 * path, and readAnswer turns a 2xx body into text. The instance execute calls onRequest and reads
 * the parameters on the calling thread, then runs the post on the shared cached pool EXECUTOR. It
 * converts data, dataList and page with fastjson and posts onSuccess or onFailed to the main
 * thread through MAIN_HANDLER. The other network classes of the package reuse EXECUTOR,
 * MAIN_HANDLER, post and readAnswer.
 */
package com.galvanix.ichat.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.utils.AppConfig;
import com.galvanix.ichat.bean.Page;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the IM server's HTTP API (paths in URLConstant, joined to
 * AppConfig.getInstance().serverUrl when sent). A request is a form POST
 * (application/x-www-form-urlencoded, UTF-8); the answer is one JSON object:
 * {"code":"200","message":"...","data":...,"dataList":[...],"page":{"currentPage":1,"size":10,"count":25}}
 * where everything but code may be left out.
 */
public class HttpAPIRequester {

	private static final String TAG = "HttpAPIRequester";

	private static final int TIMEOUT = 20 * 1000;

	/**
	 * A cached pool creates threads as needed and reuses idle ones, with no upper bound; all
	 * network classes of the package share it.
	 */
	static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	private final HttpAPIResponser responser;

	public HttpAPIRequester(HttpAPIResponser responser) {
		this.responser = responser;
	}

	/**
	 * Posts the responser's parameters to url (a URLConstant path) and hands the answer back:
	 * "data" converted to dataType and the items of "dataList" to dataListType (either may be null
	 * when not wanted).
	 */
	public void execute(final Type dataType, final Type dataListType, final String url) {
		// Runs synchronously on the calling thread before the parameters are read or anything is
		// sent.
		responser.onRequest();
		final Map<String, Object> params = responser.getRequestParams();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// If the body parses to null, the answer.get calls below throw
					// NullPointerException, which lands in the catch and reaches onFailed.
					JSONObject answer = JSON.parseObject(post(url, params));
					// data goes through a JSON string so fastjson can bind it to any Type,
					// including generic ones; a data object with dataType User.class becomes a
					// User.
					final Object data = dataType == null || answer.get("data") == null ? null
							: JSON.parseObject(JSON.toJSONString(answer.get("data")), dataType);
					final List<Object> dataList = toList(answer.getJSONArray("dataList"), dataListType);
					final Page page = answer.getObject("page", Page.class);
					// A code other than "200" still goes to onSuccess; telling success from
					// refusal is left to the responser.
					final String code = answer.getString("code");
					final String message = answer.getString("message");
					MAIN_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							responser.onSuccess(data, dataList, page, code, message);
						}
					});
				} catch (final Exception e) {
					Log.w(TAG, "request " + url + " failed", e);
					MAIN_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							responser.onFailed(e);
						}
					});
				}
			}
		});
	}

	/**
	 * Posts the parameters to url (a URLConstant path) without waiting for or reading the answer.
	 */
	public static void execute(final Map<String, ?> params, final String url) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					post(url, params);
				} catch (IOException e) {
					Log.w(TAG, "request " + url + " failed", e);
				}
			}
		});
	}

	/**
	 * Returns null rather than an empty list when either argument is missing, so onSuccess can get
	 * a null dataList; each element is converted the same way as data.
	 */
	private static List<Object> toList(JSONArray array, Type itemType) {
		if (array == null || itemType == null) {
			return null;
		}
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < array.size(); i++) {
			list.add(JSON.parseObject(JSON.toJSONString(array.get(i)), itemType));
		}
		return list;
	}

	/**
	 * Form-posts params (null values left out) to the IM server path and returns the answer text.
	 */
	static String post(String path, Map<String, ?> params) throws IOException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				// Null values are left out entirely rather than sent as "null"; {a=1, b=null, c="x
				// y"} gives a=1 and c=x+y, joined by & in the map's iteration order.
				if (entry.getValue() == null) {
					continue;
				}
				// The ampersand goes only between pairs, never before the first one.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getInstance().serverUrl + path).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// The body is read completely before the finally block disconnects.
			return readAnswer(connection);
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * The body of a 2xx answer as UTF-8 text; any other status is an IOException.
	 */
	static String readAnswer(HttpURLConnection connection) throws IOException {
		int status = connection.getResponseCode();
		// Integer division by 100 lets 200 to 299 pass; a 302 or 500 throws, and the body of such
		// an answer is never read.
		if (status / 100 != 2) {
			throw new IOException("HTTP " + status + " from " + connection.getURL());
		}
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			// Decoded only after all the bytes are collected, so a multi-byte UTF-8 character
			// split across two reads stays intact.
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
