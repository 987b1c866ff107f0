/*
 * Signs two accounts in to an ImServer and checks what the app's registered receiver collects. The
 * server is started with port 0, and the port it reports is written into the trade.im property and
 * into AppConfig's host and port; login reads AppConfig when it connects. Each login connects a
 * CIMConnectorManager and sends a CLIENT_AUTH body. waitFor then pumps the main looper until the
 * receiver's lists reach the expected counts. Those two lists are the only state the receiver and
 * the assertions share.
 */
package com.galvanix.cim.client.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Looper;

import com.example.stub.im.ImServer;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;
import com.tornerio.utils.AppConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Two accounts signed in to the IM server stand-in through the app's push client (connect to
 * AppConfig's server, then the client_bind of MChatApplication.doLogin): what alice sends reaches
 * bob as the app receives it (the broadcast its CIMEnventListenerReceiver turns into
 * onMessageReceived), a message sent while bob was offline included, and a group message reaches
 * the other member as type "3" from the group.
 */
@RunWith(RobolectricTestRunner.class)
public class ImRelayTest {

	private ImServer server;

	@After
	public void stopServer() {
		// Runs after each test, so the server started in the test is stopped even when an
		// assertion fails.
		server.stop();
	}

	@Test
	public void relaysMessagesBetweenAccounts() throws Exception {
		server = ImServer.start(0);
		// Set before the app's code first reads the property, and built from server.port() rather
		// than the 0 passed to start.
		System.setProperty("trade.im", "127.0.0.1:" + server.port());
		Application app = RuntimeEnvironment.getApplication();
		// Filled by the receiver callbacks on the main looper and read by waitFor and the
		// assertions; only these two callbacks record anything.
		final List<Message> received = new ArrayList<Message>();
		final List<ReplyBody> replies = new ArrayList<ReplyBody>();
		IntentFilter filter = new IntentFilter(CIMConnectorManager.ACTION_MESSAGE_RECEIVED);
		filter.addAction(CIMConnectorManager.ACTION_REPLY_RECEIVED);
		// Only the two actions in the filter reach this receiver, and its other callbacks do
		// nothing; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
		app.registerReceiver(new CIMEnventListenerReceiver() {
			public void onMessageReceived(Message message) { received.add(message); }
			public void onReplyReceived(ReplyBody body) { replies.add(body); }
			public void onSentSucceed(SentBody body) { }
			public void onSentFailed(Exception e, SentBody body) { }
			public void onConnectionSucceed() { }
			public void onConnectionFailed(Exception e) { }
			public void onConnectionClosed() { }
			public void onNetworkChanged(NetworkInfo info) { }
		}, filter, Context.RECEIVER_NOT_EXPORTED);

		// Sent while bob is offline: kept until he binds.
		server.deliver(message("alice", "bob", "0", "hello bob"));

		// bob is the app's logged-in user (its receivers show what arrives for him).
		com.galvanix.ichat.bean.User bob = new com.galvanix.ichat.bean.User();
		bob.account = "bob";
		// "1" marks this row as the current login, and it is inserted before any bind so it is
		// present when bob's messages arrive.
		bob.currentLogin = "1";
		com.galvanix.ichat.db.UserDBManager.getManager().insert(bob);

		// The app holds one manager; alice's phone gets a second one.
		// AppConfig reads trade.im once per process: point it at this server as the login's host list does.
		AppConfig.getInstance().serverHost = "127.0.0.1";
		AppConfig.getInstance().serverPort = String.valueOf(server.port());
		// setAccessible lifts the access check, so the declared Context constructor yields a
		// manager separate from the one getManager returns.
		Constructor<CIMConnectorManager> phone = CIMConnectorManager.class.getDeclaredConstructor(Context.class);
		phone.setAccessible(true);
		// bob binds first through the app's own manager; each login sends one auth body, so two
		// replies are awaited.
		login(CIMConnectorManager.getManager(app), "bob");
		login(phone.newInstance(app), "alice");
		waitFor(replies, 2);
		// Only the first reply's code is checked.
		assertEquals(CIMConstant.ReturnCode.CODE_200, replies.get(0).getCode());
		// The message delivered before bob bound arrives once his bind is accepted.
		waitFor(received, 1);

		// Membership is set before the group message is delivered, so the server can hand it to
		// bob.
		server.setGroupMembers("g7", Arrays.asList("alice", "bob"));
		server.deliver(message("alice", "g7", "1", "hello group"));
		waitFor(received, 2);

		// waitFor idles once more after reaching its count, so an extra or duplicated delivery
		// would show up here as a size of 3.
		assertEquals(2, received.size());
		assertEquals("alice", received.get(0).getSender());
		assertEquals("bob", received.get(0).getReceiver());
		assertEquals("0", received.get(0).getType());
		assertEquals("hello bob", received.get(0).getContent());
		// The group copy carries the group id as sender and type "3", though it was delivered with
		// type "1".
		assertEquals("g7", received.get(1).getSender());
		assertEquals("bob", received.get(1).getReceiver());
		assertEquals("3", received.get(1).getType());
		assertEquals("hello group", received.get(1).getContent());
	}

	/** As MainServiceConnection connects and MChatApplication.doLogin binds. */
	private static void login(CIMConnectorManager manager, String account) {
		// connect is called before send, the same order the app uses; the port is the string put
		// into AppConfig above.
		manager.connect(AppConfig.getInstance().serverHost, Integer.parseInt(AppConfig.getInstance().serverPort));
		SentBody body = new SentBody();
		body.setKey(CIMConstant.RequestKey.CLIENT_AUTH);
		body.put("account", account);
		body.put("channel", "android");
		manager.send(body);
	}

	/** The fields SendMessageRequester posts, as the web stand-in hands them on. */
	private static Map<String, Object> message(String sender, String receiver, String type, String content) {
		// fileType is always present, and empty for these text messages.
		Map<String, Object> fields = new HashMap<String, Object>();
		fields.put("sender", sender);
		fields.put("receiver", receiver);
		fields.put("type", type);
		fields.put("content", content);
		fields.put("fileType", "");
		return fields;
	}

	/** Runs the main looper (where the broadcasts arrive) until the list holds count items or 10 s pass. */
	private static void waitFor(List<?> list, int count) throws InterruptedException {
		// A timeout ends the loop without failing; the assertions after the call report any
		// shortfall.
		long end = System.currentTimeMillis() + 10000;
		while (list.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Robolectric dispatches the queued broadcasts only when the main looper is idled from
			// the test thread, so the loop sleeps to let the client threads work and then idles.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The extra wait and idle after the count is reached let late arrivals land, so the
		// callers' size checks see them.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
