/*
 * Runs one-shot GET requests whose whole body is an integer result code on HttpAPIRequester's
 * pool, and reports through an Android Handler. Message.what carries the code and arg1 the
 * caller's list position. Both public methods take a complete URL and differ only in name, so the
 * URL alone decides the action.
 */
package com.galvanix.ichat.network;

import android.os.Handler;
import android.util.Log;

import com.galvanix.ichat.app.HandlerConstant;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One-shot GET requests of the friend and group screens whose answer is a number (the result code
 * of the action). The code goes to the handler as Message.what, with the caller's list position as
 * arg1; HandlerConstant.CONNECT_TIME_OUT when the request failed and -1 when the answer is no
 * number.
 */
public class ImHttpThread {

	private static final String TAG = "ImHttpThread";

	private static final int TIMEOUT = 20 * 1000;

	private static ImHttpThread instance;

	private ImHttpThread() {
	}

	public static synchronized ImHttpThread getInstance() {
		if (instance == null) {
			instance = new ImHttpThread();
		}
		return instance;
	}

	/**
	 * Accepts a friend request (url is the complete addFriend request).
	 */
	public void startAddFriendThread(String url, int position, Handler handler) {
		request(url, position, handler);
	}

	/**
	 * Lets a new member into a group or keeps them out (url is the complete request, Forbid=0 lets
	 * in).
	 */
	public void setAppIMGroupNewMemberForbid(String url, int position, Handler handler) {
		request(url, position, handler);
	}

	private void request(final String url, final int position, final Handler handler) {
		HttpAPIRequester.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				int code;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						connection.setConnectTimeout(TIMEOUT);
						connection.setReadTimeout(TIMEOUT);
						// HttpURLConnection sends a GET by default; trim drops surrounding
						// whitespace, so a body of "1\n" gives 1.
						code = Integer.parseInt(HttpAPIRequester.readAnswer(connection).trim());
					} finally {
						connection.disconnect();
					}
				} catch (NumberFormatException e) {
					Log.w(TAG, "answer of " + url + " is no number", e);
					code = -1;
				} catch (IOException e) {
					Log.w(TAG, "request " + url + " failed", e);
					// Any I/O failure lands here, not only a timeout: a non-2xx status from
					// readAnswer, a refused connection or an unknown host.
					code = HandlerConstant.CONNECT_TIME_OUT;
				}
				// Sent from the pool thread; the message is handled on the looper the handler was
				// created for, with arg2 always 0.
				handler.sendMessage(handler.obtainMessage(code, position, 0));
			}
		});
	}
}
