/*
 * Wire format of the push connection (what a stand-in IM server has to speak)
 * ---------------------------------------------------------------------------
 * The client keeps one TCP connection to the IM server (AppConfig serverHost : serverPort, e.g.
 * 203.0.113.10 : 28888). Both directions carry frames; a frame is one JSON object in UTF-8 on a
 * line of its own, ended by a single '\n' (0x0A). JSON text never holds a raw line break (one
 * inside a string is written as \n), so a frame ends at the first 0x0A. The field "kind" tells the
 * frames apart; fields a side does not know are ignored.
 *
 * client -> server, kind "sent" (a SentBody):
 *   {"kind":"sent","key":"client_bind","timestamp":1700000000000,
 *    "data":{"account":"alice","channel":"android","device":"Pixel","deviceId":"...","version":"5.6.2"}}
 *   keys (CIMConstant.RequestKey):
 *     client_bind    binds the connection to data.account; sent by the app after login, and sent
 *                    again by this class after every reconnect until client_logout.
 *     client_logout  unbinds data.account.
 *     reply_ack      confirms that the message data.mid arrived.
 *   All data values are strings.
 *
 * server -> client, kind "reply" (a ReplyBody), the answer to a sent frame:
 *   {"kind":"reply","key":"client_bind","code":"200","message":"ok","timestamp":1700000000001,"data":{}}
 *   code "200" is success (CIMConstant.ReturnCode); data values are strings.
 *
 * server -> client, kind "message" (a com.galvanix.cim.nio.mutual.Message), a pushed message:
 *   {"kind":"message","mid":"1700000000002","type":"0","sender":"bob","receiver":"alice",
 *    "title":"","content":"hello","file":"","fileType":"","timestamp":1700000000002,
 *    "niname":"Bob","headimg":"","usercustomerid":"42","receivercustomerid":"7",
 *    "receiver_niname":"","receiver_headimg":"","senderSecretAccount":"","format":"","newList":""}
 *   All fields but kind and timestamp (milliseconds) are strings and may be left out. The client
 *   answers each one with a reply_ack carrying its mid.
 *
 * Either side may close the connection at any time; the client then reports it closed and the app
 * connects again (MainActivity) when the network allows.
 */

package com.galvanix.cim.client.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client side of the push connection (format above). Connecting and sending run on one
 * worker thread, reading on another; every event is sent as a broadcast to this app's package,
 * where CIMEnventListenerReceiver picks it up on the main thread.
 */
public class CIMConnectorManager {

	private static final String TAG = "CIMConnectorManager";

	/** Intent extras of CIMConnectorService: host name and port (as text) of the IM server. */
	public static final String CIM_SERVIER_HOST = "CIM_SERVIER_HOST";

	public static final String CIM_SERVIER_PORT = "CIM_SERVIER_PORT";

	/** Broadcast actions of the connection events (see CIMEnventListenerReceiver). */
	public static final String ACTION_MESSAGE_RECEIVED = "com.galvanix.cim.MESSAGE_RECEIVED";

	public static final String ACTION_REPLY_RECEIVED = "com.galvanix.cim.REPLY_RECEIVED";

	public static final String ACTION_SENT_SUCCEED = "com.galvanix.cim.SENT_SUCCEED";

	public static final String ACTION_SENT_FAILED = "com.galvanix.cim.SENT_FAILED";

	public static final String ACTION_CONNECTION_SUCCEED = "com.galvanix.cim.CONNECTION_SUCCEED";

	public static final String ACTION_CONNECTION_FAILED = "com.galvanix.cim.CONNECTION_FAILED";

	public static final String ACTION_CONNECTION_CLOSED = "com.galvanix.cim.CONNECTION_CLOSED";

	public static final String ACTION_NETWORK_CHANGED = "com.galvanix.cim.NETWORK_CHANGED";

	/** Extras of those broadcasts. */
	public static final String EXTRA_MESSAGE = "message";

	public static final String EXTRA_REPLY_BODY = "replyBody";

	public static final String EXTRA_SENT_BODY = "sentBody";

	public static final String EXTRA_EXCEPTION = "exception";

	private static final int CONNECT_TIMEOUT = 10 * 1000;

	/**
	 * Process-wide instance made lazily by getManager; closeSession reads it without locking and
	 * does nothing while it is null.
	 */
	private static CIMConnectorManager manager;

	/**
	 * Static, so listeners outlive any one manager call; entries stay until removeMessageListener.
	 */
	private static final List<CIMEventListener> cimListeners = new ArrayList<CIMEventListener>();

	private static final List<OnMessageOfflineNotListener> offlineNotListeners = new ArrayList<OnMessageOfflineNotListener>();

	private final Context context;

	/**
	 * One thread runs connect attempts and sends in submission order, so a send queued after
	 * connect runs only once that attempt has finished.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	/**
	 * Volatile because callers, the worker and the reader thread all read it; null until the first
	 * connect succeeds and again after its reader ends.
	 */
	private volatile Socket socket;

	/**
	 * Set on the caller's thread before queueing and cleared in the worker's finally, so repeat
	 * connect calls made while an attempt is pending return at once.
	 */
	private volatile boolean connecting;

	/** The last client_bind sent, sent again after each reconnect; cleared by client_logout. */
	private volatile SentBody bindBody;

	private CIMConnectorManager(Context context) {
		// The application context, so the long-lived singleton holds no activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized CIMConnectorManager getManager(Context context) {
		if (manager == null) {
			manager = new CIMConnectorManager(context);
		}
		return manager;
	}

	/** The listeners the app's receiver hands each event to; add through registerMessageListener. */
	public static List<CIMEventListener> getCIMListeners() {
		return cimListeners;
	}

	public static List<OnMessageOfflineNotListener> getCimOfflineNotListeners() {
		return offlineNotListeners;
	}

	/** Adds the listener once; call on the main thread (the listeners are called there). */
	public static void registerMessageListener(Object listener) {
		// The contains checks make registering twice harmless; an object implementing both
		// interfaces goes into both lists.
		if (listener instanceof CIMEventListener && !cimListeners.contains(listener)) {
			cimListeners.add((CIMEventListener) listener);
		}
		if (listener instanceof OnMessageOfflineNotListener && !offlineNotListeners.contains(listener)) {
			offlineNotListeners.add((OnMessageOfflineNotListener) listener);
		}
	}

	public static void removeMessageListener(Object listener) {
		cimListeners.remove(listener);
		offlineNotListeners.remove(listener);
	}

	/**
	 * Ends the current connection (reported as closed). Nothing happens before the manager exists.
	 */
	public static void closeSession() {
		CIMConnectorManager current = manager;
		if (current != null) {
			// Closing the socket ends the reader's blocking read, and the reader's finally then
			// broadcasts CONNECTION_CLOSED.
			current.closeSocket(current.socket);
		}
	}

	public boolean isConnected() {
		Socket current = socket;
		// Socket.isConnected stays true after close, so the isClosed check is what makes a closed
		// socket read as disconnected.
		return current != null && current.isConnected() && !current.isClosed();
	}

	/**
	 * Opens the connection unless one is open or being opened. Success is followed by the bind of
	 * the last account bound.
	 */
	public void connect(final String host, final int port) {
		if (isConnected() || connecting) {
			return;
		}
		connecting = true;
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Checked again on the worker, since an earlier queued attempt may have
					// connected in the meantime.
					if (isConnected()) {
						return;
					}
					Socket newSocket = new Socket();
					newSocket.setKeepAlive(true);
					newSocket.setTcpNoDelay(true);
					// The timeout bounds only the TCP connect; reads have none, so the reader
					// waits until data arrives or the socket closes.
					newSocket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
					// Published before the success broadcast, so listeners reacting to it find
					// isConnected true.
					socket = newSocket;
					broadcast(new Intent(ACTION_CONNECTION_SUCCEED));
					// Reading starts before the bind is written, and the bind itself runs on this
					// worker ahead of any send queued later.
					startReader(newSocket);
					SentBody bind = bindBody;
					if (bind != null) {
						// The stored bind request is written again after every successful connect
						// until a logout request clears it.
						write(bind);
					}
				} catch (Exception e) {
					// On failure socket keeps its old value and a CONNECTION_FAILED broadcast
					// carries the exception.
					Log.w(TAG, "connect to " + host + ":" + port + " failed", e);
					Intent intent = new Intent(ACTION_CONNECTION_FAILED);
					intent.putExtra(EXTRA_EXCEPTION, e);
					broadcast(intent);
				} finally {
					connecting = false;
				}
			}
		});
	}

	/**
	 * Sends the request in order after those sent before. Without a connection it is reported as
	 * failed at once; a client_bind is still kept and sent once connected.
	 */
	public void send(final SentBody body) {
		// bindBody is updated on the caller's thread before queueing, so a bind sent while
		// disconnected fails now but is still written on the next connect.
		if (CIMConstant.RequestKey.CLIENT_AUTH.equals(body.getKey())) {
			bindBody = body;
		} else if (CIMConstant.RequestKey.CLIENT_LOGOUT.equals(body.getKey())) {
			bindBody = null;
		}
		worker.execute(new Runnable() {
			@Override
			public void run() {
				// Checked on the worker, after everything queued earlier, so a connect queued just
				// before has already finished.
				if (!isConnected()) {
					sentFailed(new IOException("not connected"), body);
					return;
				}
				write(body);
			}
		});
	}

	/** Runs on the worker thread. */
	private void write(SentBody body) {
		// Snapshot of the socket; if writing fails, this socket is closed, which ends its reader
		// and produces CONNECTION_CLOSED after SENT_FAILED.
		Socket current = socket;
		try {
			OutputStream out = current.getOutputStream();
			// The newline ends the frame, matching the line-by-line reading of incoming frames.
			out.write((body.toJson() + "\n").getBytes(CIMConstant.UTF8));
			out.flush();
			Intent intent = new Intent(ACTION_SENT_SUCCEED);
			intent.putExtra(EXTRA_SENT_BODY, body);
			broadcast(intent);
		} catch (Exception e) {
			sentFailed(e, body);
			closeSocket(current);
		}
	}

	/**
	 * Used both when no connection exists and when a write throws.
	 */
	private void sentFailed(Exception e, SentBody body) {
		Intent intent = new Intent(ACTION_SENT_FAILED);
		intent.putExtra(EXTRA_EXCEPTION, e);
		intent.putExtra(EXTRA_SENT_BODY, body);
		broadcast(intent);
	}

	private void startReader(final Socket readSocket) {
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(readSocket.getInputStream(), CIMConstant.UTF8));
					String line;
					// readLine returns null when the peer closes the connection cleanly, ending
					// the loop; a reset or closeSocket surfaces as IOException instead.
					while ((line = in.readLine()) != null) {
						if (line.trim().length() > 0) {
							handleFrame(line);
						}
					}
				} catch (IOException e) {
					Log.i(TAG, "connection ended: " + e);
				} finally {
					closeSocket(readSocket);
					// Only clears the field if no newer connection has replaced it, so a
					// late-ending old reader cannot wipe a fresh socket.
					if (socket == readSocket) {
						socket = null;
					}
					// Sent once per reader however it ended: clean close, read error or
					// closeSession.
					broadcast(new Intent(ACTION_CONNECTION_CLOSED));
				}
			}
		}, "cim-reader");
		// A daemon thread, so it does not keep the VM from exiting.
		reader.setDaemon(true);
		reader.start();
	}

	private void handleFrame(String frame) {
		JSONObject json;
		try {
			// A frame that is not JSON is logged and dropped; the connection stays open.
			json = JSON.parseObject(frame);
		} catch (Exception e) {
			Log.w(TAG, "not a JSON frame: " + frame, e);
			return;
		}
		// Frames with any other kind, or none, are ignored; a frame {"kind":"ping"} produces no
		// broadcast.
		String kind = json.getString("kind");
		if (CIMConstant.FrameKind.MESSAGE.equals(kind)) {
			Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
			intent.putExtra(EXTRA_MESSAGE, Message.fromJson(json));
			broadcast(intent);
		} else if (CIMConstant.FrameKind.REPLY.equals(kind)) {
			Intent intent = new Intent(ACTION_REPLY_RECEIVED);
			intent.putExtra(EXTRA_REPLY_BODY, ReplyBody.fromJson(json));
			broadcast(intent);
		}
	}

	private void closeSocket(Socket closing) {
		// Null is allowed because closeSession passes the current socket, which may not exist yet.
		if (closing == null) {
			return;
		}
		try {
			closing.close();
		} catch (IOException e) {
			Log.w(TAG, "close failed", e);
		}
	}

	/** Sent to this app only, so the manifest receiver gets it on every Android version. */
	void broadcast(Intent intent) {
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
