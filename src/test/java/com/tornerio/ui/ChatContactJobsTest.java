/*
 * Robolectric tests of the chat, message, contact and photo-wall screens, run against an IM server
 * and a trade server started on free ports in this process, with the trade server handed the IM
 * one. The static block aims the app's host properties at both before any test runs, and logIn
 * stores alice in both user tables before each test. Tests that need server accounts register them
 * over HTTP through request and switch the local user with signInAs. Screens answer on background
 * threads, so most tests poll, sleeping and then idling or advancing the main looper, until a row,
 * dialog or server reply appears. Messages a test plants in the shared database are removed in
 * finally blocks.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.NewFriendActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.receiver.CIMMessageBroadcastReceiver;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CurrentUser;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages and contacts jobs: a one-to-one chat shows the text typed and sent; the contact search
 * asks for a keyword and hands it to the add-friend screen, which shows its results page; a
 * message alice sends through the stand-in servers shows in bob's message list once bob's app
 * signs in to the IM stand-in, as does a group text that arrives while the list is being read;
 * the contact list, back from accepting a request, shows the new friend; 搜索 finds the phone typed;
 * a post collected from the photo wall is stored as JSON that a chat can forward.
 * The instrumentedPackages entry (a package with no classes) gives
 * this class a sandbox of its own, so ApiUrls and AppConfig load after trade.host/trade.im name
 * this class's servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.chatcontact.againstserver")
public class ChatContactJobsTest {

	/**
	 * Started first, as the trade server below is given it through imServer.
	 */
	private static final ImServer IM = ImServer.start(0);
	private static final TradeServer SERVER = TradeServer.start(0).imServer(IM);

	static {
		// Set while the class loads, before any test opens a screen; both servers chose their own
		// ports.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:" + IM.port());
	}

	private Application app;

	/**
	 * Runs before each test: both user tables are emptied, alice is stored in each and
	 * updateLoginStateAll runs on her, so every test starts as alice.
	 */
	@Before
	public void logIn() {
		app = RuntimeEnvironment.getApplication();
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.niName = "Alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = "alice";
		user.name = "Alice";
		user.password = "secret";
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	/** The chat with bob, as his contact's 发送给朋友 opens it. */
	private Intent chatWithBob() {
		// The extras name bob as the other side, with his UserCustomerId and type 0.
		return new Intent(app, ChatFriendMessageActivity.class).putExtra("othersId", "bob").putExtra("othersName", "Bob")
				.putExtra("UserCustomerId", "42").putExtra("type", "0");
	}

	/** alice types the text in her chat with bob and sends it; the clock then runs for ticks of 100 ms. */
	private void sendToBob(String text, int ticks) throws InterruptedException {
		// A fresh chat screen is built for each send, so nothing from an earlier screen of the
		// test is reused.
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
		((EditText) chat.findViewById(R.id.messageEditText)).setText(text);
		chat.findViewById(R.id.sendMessageButton).performClick();
		// The message row, once drawn (frames run as the clock moves), sends the message it shows.
		for (int i = 0; i < ticks; i++) {
			// Each tick sleeps 100 ms of real time for network threads, then moves the looper
			// clock 100 ms, so 20 ticks give two seconds of each.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
	}

	@Test
	public void chatShowsTheTextSent() {
		Intent intent = chatWithBob();
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, intent).setup().get();

		((EditText) chat.findViewById(R.id.messageEditText)).setText("hello");
		chat.findViewById(R.id.sendMessageButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The instanceof check skips rows that are not Message objects; the loop keeps the last
		// Message, the one just sent.
		ListAdapter rows = ((ListView) chat.findViewById(R.id.chat_list)).getAdapter();
		Message sent = null;
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItem(i) instanceof Message) {
				sent = (Message) rows.getItem(i);
			}
		}
		// The stored content is the typed text followed by one space, not the text alone.
		assertEquals("hello ", sent.content);
		assertEquals("bob", sent.receiver);
		assertEquals("alice", sent.sender);
		assertEquals("0", sent.type);
		// The box is emptied once the message is sent.
		assertEquals("", ((EditText) chat.findViewById(R.id.messageEditText)).getText().toString());
	}

	/** A marketing message (type 4) or graphic marketing message (type 6) from bob with CONTENT. */
	private static Message marketing(String type, String content) {
		// No gid or status is set; the adapter is driven directly and the message is never saved.
		Message m = new Message();
		m.type = type;
		m.content = content;
		m.sender = "bob";
		m.receiver = "alice";
		m.createTime = "1700000000000";
		return m;
	}

	@Test
	public void plainTextMarketingMessageShowsItsText() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		java.util.List<Message> list = new java.util.ArrayList<>(java.util.Arrays.asList(marketing("4", "本周全场九折")));
		// getView runs on a new adapter with no view to reuse, so the row for the type 4 message
		// is inflated fresh.
		android.view.View row = new com.galvanix.ichat.adapter.ChatListViewAdapter(host, list, "bob", "Bob", "42", "",
				UserDBManager.getManager().getCurrentUser()).getView(0, null, new ListView(host));
		assertEquals("本周全场九折", ((TextView) row.findViewById(R.id.welcomeWords)).getText().toString());
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.welcome_layouts).getVisibility());
	}

	@Test
	public void deleteOnAnEmptyGraphicMarketingRowKeepsTheMessageItsViewShowedBefore() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The first message carries a JSON body with one info item; the second has empty content,
		// the case under test.
		java.util.List<Message> list = new java.util.ArrayList<>(java.util.Arrays.asList(
				marketing("6", "{\"MsgType\":\"text\",\"date\":\"2024-05-01\",\"InfoList\":[{\"Title\":\"\",\"Detail\":\"新品上市\"}]}"),
				marketing("6", "")));
		com.galvanix.ichat.adapter.ChatListViewAdapter rows = new com.galvanix.ichat.adapter.ChatListViewAdapter(host, list,
				"bob", "Bob", "42", "", UserDBManager.getManager().getCurrentUser());
		ListView parent = new ListView(host);
		// The first row's view is reused for the empty message; the empty row is long-pressed and, if
		// a menu shows, 删除 is tapped.
		android.view.View row = rows.getView(1, rows.getView(0, null, parent), parent);
		// The view built for row 0 was passed back for reuse by row 1, as a scrolling list would;
		// the long press goes to that reused row.
		row.findViewById(R.id.yingxiao_other).performLongClick();
		// When no menu shows, nothing can be deleted and the check below passes at once.
		if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) {
			org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		}
		// Both messages must remain: the delete must not remove the message the reused view showed
		// before.
		assertEquals(2, list.size());
	}

	@Test
	public void emptyBoxShowsNoSendButtonUntilTextIsTyped() {
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
		EditText box = (EditText) chat.findViewById(R.id.messageEditText);
		// With an empty box only the voice button shows; setText runs the box's text listeners at
		// once, so no idling is needed between the checks.
		assertEquals(android.view.View.GONE, chat.findViewById(R.id.sendMessageButton).getVisibility());
		assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.voiceSwitchButton).getVisibility());

		box.setText("hi");
		assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.sendMessageButton).getVisibility());
		box.setText("");
		assertEquals(android.view.View.GONE, chat.findViewById(R.id.sendMessageButton).getVisibility());
	}

	@Test
	public void deliveredTextShowsNoErrorMarkOrSpinnerWhenTheChatReopens() throws Exception {
		// Twenty ticks, two seconds, for the send to finish before the chat is reopened.
		sendToBob("hello", 20);

		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
		// Half a second of looper time lets the reopened chat load its rows from the database.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		// The first row holding the own-message bubble is the one checked; finding none makes the
		// lines below throw.
		android.view.View bubble = chat.findViewById(R.id.chat_list).findViewById(R.id.mychatview);
		assertEquals(android.view.View.GONE, bubble.findViewById(R.id.erricon).getVisibility());
		assertEquals(android.view.View.GONE, bubble.findViewById(R.id.sendinProgressbar).getVisibility());
	}

	@Test
	public void messageSentShowsInTheOtherAccountsMessageList() throws Exception {
		// alice sends while bob's app is not signed in: the IM stand-in keeps it for bob.
		sendToBob("hello bob", 30);

		// bob's app: bob signs in, his message tab shows, the push client binds bob (as
		// MainServiceConnection connects and MChatApplication.doLogin binds). One database stands
		// for both phones here: alice's copy (stored under the same message id) goes first.
		MessageDBManager.getManager().deleteByType("0");
		// Both user tables are then emptied so that bob alone is stored as the user.
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "42";
		detail.userCustomerName = "bob";
		detail.niName = "Bob";
		UserDetailDBManager.getManager().insert(detail);
		User bob = new User();
		bob.account = "bob";
		bob.name = "Bob";
		UserDBManager.getManager().insert(bob);
		UserDBManager.getManager().updateLoginStateAll(bob);
		// Marked dirty so the next CurrentUser read sees bob instead of alice.
		CurrentUser.markDirty();
		// The tab in a screen with the tab bar's unread badge, as MainActivity holds it.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		android.widget.LinearLayout screen = new android.widget.LinearLayout(host);
		TextView badge = new TextView(host);
		// The badge gets the message_dot id, so a view of that id exists in the host screen beside
		// the tab's page.
		badge.setId(R.id.message_dot);
		screen.addView(badge);
		android.widget.FrameLayout page = new android.widget.FrameLayout(host);
		page.setId(android.view.View.generateViewId());
		screen.addView(page);
		host.setContentView(screen);
		MessageFragment tab = MessageFragment.newInstance();
		// commitNow attaches the tab synchronously, so its view exists before the push client
		// connects.
		host.getSupportFragmentManager().beginTransaction().add(page.getId(), tab).commitNow();
		// Connects to the host and port AppConfig holds; the port is kept as a string and parsed
		// here.
		CIMConnectorManager.getManager(app).connect(AppConfig.getInstance().serverHost,
				Integer.parseInt(AppConfig.getInstance().serverPort));
		MChatApplication.getInstance().doLogin(bob);

		Map<String, String> row = null;
		// Up to 100 rounds of 100 ms, ten seconds, for a row whose sender is alice to show in the
		// tab's messageList.
		for (int i = 0; i < 100 && row == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			for (Map<String, String> r : tab.messageList) {
				if ("alice".equals(r.get("sendername"))) {
					row = r;
				}
			}
		}
		// The content is trimmed before comparing, so a trailing space does not matter.
		assertEquals("hello bob", row.get("content").trim());
		assertEquals("0", row.get("type"));
	}

	@Test
	public void groupTextArrivingWhileTheListIsReadShowsInIt() throws Exception {
		// alice's message tab starts reading her conversations; a group text comes in after that
		// read is done and before the main thread hands its rows to the list.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		android.widget.FrameLayout screen = new android.widget.FrameLayout(host);
		screen.setId(android.view.View.generateViewId());
		TextView badge = new TextView(host);
		badge.setId(R.id.message_dot);
		screen.addView(badge);
		host.setContentView(screen);
		MessageFragment tab = MessageFragment.newInstance();
		host.getSupportFragmentManager().beginTransaction().add(screen.getId(), tab).commitNow();
		// The thread sleeps without idling the looper, so the tab's read can finish while its
		// results still wait on the main thread.
		Thread.sleep(300);
		Intent pushed = new Intent(CIMConnectorManager.ACTION_MESSAGE_RECEIVED);
		// Type 3 marks a group text from g1; niname is what the assertion below expects as the
		// row's name.
		pushed.putExtra(CIMConnectorManager.EXTRA_MESSAGE, com.galvanix.cim.nio.mutual.Message.fromJson(JSON.parseObject(
				"{mid:'g1-1',type:'3',sender:'g1',receiver:'alice',content:'hello group',niname:'Tool makers',timestamp:1}")));
		// The receiver is called directly with the intent, as if the push client had broadcast it.
		new CIMMessageBroadcastReceiver().onReceive(app, pushed);

		Map<String, String> row = null;
		for (int i = 0; i < 30 && row == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			for (Map<String, String> r : tab.messageList) {
				// The last row from g1 is kept, so a later duplicate would be the one checked.
				row = "g1".equals(r.get("sendername")) ? r : row;
			}
		}
		// The group message is deleted before the checks, so a failed assertion does not leave it
		// for later tests.
		MessageDBManager.getManager().deleteBySender("g1");
		assertEquals("Tool makers", row.get("name"));
		// Exactly one unread message is counted for the group.
		assertEquals("1", row.get("noreadnum"));
	}

	@Test
	public void lookingAtAnothersDetailsListsTheVisitor() throws Exception {
		// carol (13900000053) looks at dave's (13900000054) details; dave's recent visitors list carol.
		String base = "http://127.0.0.1:" + SERVER.port();
		for (String phone : new String[] { "13900000053", "13900000054" }) {
			// Each phone gets a code over GET and is registered with a POST form carrying that
			// code.
			request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
			request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
					+ SERVER.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
		}
		// signInAs makes the first phone the local user before its details screen opens the second
		// phone's profile.
		signInAs("13900000053");
		Intent person = new Intent(app, PersonanInformationActivity.class);
		person.putExtra("UserCustomerId", "13900000054");
		Robolectric.buildActivity(PersonanInformationActivity.class, person).setup();
		// A fixed second of waiting with no condition, for the visit to reach the server.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// The second phone then becomes the local user, whose recent visitors are read.
		signInAs("13900000054");
		RecentVisitorsActivity visitors = Robolectric.buildActivity(RecentVisitorsActivity.class).setup().get();
		// Polls until the screen's visitors list is set and holds a row, at most five seconds.
		for (int i = 0; i < 100 && (visitors.visitors == null || visitors.visitors.isEmpty()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("13900000053", visitors.visitors.get(0).get("UserCustomerName"));
	}

	@Test
	public void searchButtonFindsTheContactByThePhoneTyped() throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		for (String phone : new String[] { "13900000071", "13900000072" }) {
			request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
			request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
					+ SERVER.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
		}
		signInAs("13900000071");
		SearchBusinessContactActivity addFriend = Robolectric.buildActivity(SearchBusinessContactActivity.class).setup().get();
		((EditText) addFriend.findViewById(R.id.searchText)).setText("13900000072");
		// contactList is polled after the click, up to 100 rounds of 50 ms.
		addFriend.findViewById(R.id.searchBtn).performClick();
		for (int i = 0; i < 100 && addFriend.contactList.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The first result must be the phone typed.
		assertEquals("13900000072", addFriend.contactList.get(0).getUserCustomerName());
	}

	private static void signInAs(String phone) {
		// Only the details table is reset; the user table keeps what logIn stored.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = phone;
		detail.userCustomerName = phone;
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
	}

	@Test
	public void acceptedFriendRequestIsKeptAsAFriendship() throws Exception {
		// bob (13900000051) got alice's (13900000052) request; he accepts it on NewFriendActivity.
		String friends = acceptRequest("13900000051", "13900000052");
		// The friend list is also the failure message, so a failing run shows what the server
		// held.
		assertTrue(friends, friends.contains("\"UserCustomerName\":\"13900000052\""));
	}

	/**
	 * BOB got ALICE's friend request (both signed up on the server) and accepts it on
	 * NewFriendActivity; returns BOB's friend list on the server once it holds someone.
	 */
	private String acceptRequest(String bob, String alice) throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		for (String phone : new String[] { bob, alice }) {
			request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
			request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
					+ SERVER.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
		}
		// bob becomes the local user, so the request is received as his.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = bob;
		detail.userCustomerName = bob;
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		// The asker is a User carrying only alice's account.
		User asker = new User();
		asker.account = alice;
		RequestMessage asked = new RequestMessage();
		// Type 100 is the key the parser below is looked up by; gid, sender, receiver and status 0
		// are what the saved request row holds.
		asked.type = "100";
		asked.gid = "r" + alice;
		asked.sender = alice;
		asked.receiver = bob;
		asked.createTime = "1";
		asked.status = "0";
		HashMap<String, Object> fields = new HashMap<String, Object>();
		fields.put("user", asker);
		fields.put("requestMsg", "hi");
		fields.put("receiverUserCustomId", bob);
		fields.put("sendUserCustomId", alice);
		fields.put("status", "0");
		fields.put("message", asked);
		// The fields, with the message itself under the message key, go through the type 100
		// parser before the message is saved.
		MessageParserFactory.getFactory().getMessageParser("100").encodeContentToJson(fields);
		RequestMessageDBManager.getManager().saveMessage(asked);

		// Opened with the type extra set to business.
		NewFriendActivity screen = Robolectric.buildActivity(NewFriendActivity.class,
				new Intent(app, NewFriendActivity.class).putExtra("type", "business")).setup().get();
		android.view.View agree = null;
		// Polls until a request's agree button exists in the screen, advancing the looper clock
		// 100 ms each round.
		for (int i = 0; i < 50 && agree == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			agree = screen.findViewById(R.id.request_agree);
		}
		agree.performClick();
		String friends = "[]";
		// Reads bob's friend list from the server until it is no longer the empty array.
		for (int i = 0; i < 50 && "[]".equals(friends); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			friends = request(base + "/getFriendList.aspx?UserCustomerId1=" + bob, null);
		}
		return friends;
	}

	@Test
	public void contactListShowsTheFriendWhoseRequestWasAcceptedOnReturn() throws Exception {
		acceptRequest("13900000061", "13900000062");
		// Back on the contacts tab (with the tab bar's badge, as MainActivity holds it), which resumes.
		org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		android.widget.LinearLayout screen = new android.widget.LinearLayout(host.get());
		TextView badge = new TextView(host.get());
		badge.setId(R.id.business_dot);
		screen.addView(badge);
		android.widget.FrameLayout page = new android.widget.FrameLayout(host.get());
		page.setId(android.view.View.generateViewId());
		screen.addView(page);
		host.get().setContentView(screen);
		// The tab starts with an empty Business list, so any rows come from its own loading.
		BusinessFragment tab = BusinessFragment.newInstance(new java.util.ArrayList<com.tornerio.bean.Business>());
		host.get().getSupportFragmentManager().beginTransaction().add(page.getId(), tab).commitNow();
		ListView contacts = tab.getView().findViewById(R.id.contacts_list_view);
		// Waits for at least two rows; the friend just accepted is expected in row 1.
		for (int i = 0; i < 50 && contacts.getCount() < 2; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
		assertEquals(2, contacts.getCount());
		assertEquals("13900000062", ((com.tornerio.bean.SortModel) contacts.getItemAtPosition(1)).getUserCustomerName());
	}

	@Test
	public void postCollectedFromThePhotoWallIsKeptAsJsonToForward() throws Exception {
		// frank (13900000081) posts a text that quotes a word; gina (13900000082) collects the post from the photo wall's menu.
		String base = "http://127.0.0.1:" + SERVER.port();
		for (String phone : new String[] { "13900000081", "13900000082" }) {
			request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
			request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
					+ SERVER.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
		}
		// The first phone's post is added with quotes inside its text; the reply's first character
		// is dropped and the rest is used as the post id.
		String post = request(base + "/ver3.0/AddUserPhoto.ashx", "UserCustomerId=13900000081&TxtContent=求购\"紫铜\"管").substring(1);
		signInAs("13900000082");
		Intent intent = new Intent(app, ZhaopianqiangMainActivity.class).putExtra("id", post)
				.putExtra("UserCustomerID", "13900000081").putExtra("type", "moments");
		ZhaopianqiangMainActivity wall = Robolectric.buildActivity(ZhaopianqiangMainActivity.class, intent).setup().get();
		// Polls the wall's dataLoaded flag for up to five seconds.
		for (int i = 0; i < 100 && !wall.dataLoaded; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The more icon opens the menu popup; item 1 of its list is then clicked, and
		// performItemClick runs the list's item listener without a view.
		wall.findViewById(R.id.homepage_more_imageview).performClick();
		((ListView) wall.menuPopup.getContentView().findViewById(R.id.listview_pop_menu)).performItemClick(null, 1, 0);
		// Logging in on the server tells the test the UserCustomerId it gave the second phone,
		// which the collection list is keyed by.
		String login = request(base + "/ver3.0/AppLogin.ashx?UserCustomerName=13900000082&miPass="
				+ com.tornerio.utils.Md5Util.md5("secret123"), null);
		String gina = JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
		String collected = "[]";
		// Polls that user's collections until the list is no longer the empty array.
		for (int i = 0; i < 100 && "[]".equals(collected); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			collected = request(base + "/getMyShouCangListByType.aspx?UserCustomerId=" + gina, null);
		}
		// What a chat forwards of it: the content, read by a strict JSON reader.
		String content = java.net.URLDecoder.decode(JSON.parseArray(collected).getJSONObject(0).getString("InfoContent"), "UTF-8");
		// InfoContent is URL-decoded as UTF-8 first; org.json rejects malformed JSON, so the
		// quotes in the title must be escaped in the stored content for this to parse and match.
		assertEquals("求购\"紫铜\"管", new org.json.JSONObject(content).getJSONObject("content").getString("shangqing_title"));
	}

	/**
	 * Sends a POST with the form as UTF-8 when form is set, else a plain GET, and returns the
	 * body.
	 */
	private static String request(String url, String form) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (java.io.OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
		}
		try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
			// The start-of-input delimiter makes next() return the whole body; an empty body
			// returns the empty string.
			return in.useDelimiter("\\A").hasNext() ? in.next() : "";
		}
	}

	@Test
	public void contactSearchAsksForAKeywordAndShowsResults() {
		SearchBusinessContactActivity addFriend = Robolectric.buildActivity(SearchBusinessContactActivity.class).setup().get();
		// Tapping the search area must start SearchContactActivity.
		addFriend.findViewById(R.id.search_top_layout).performClick();
		Intent next = shadowOf(addFriend).getNextStartedActivity();
		assertEquals(SearchContactActivity.class.getName(), next.getComponent().getClassName());

		SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class, next).setup().get();
		search.findViewById(R.id.boom_search_layout).performClick();
		// A click with no keyword shows a toast asking for content.
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.search_top_layout)).setText("bob");
		search.findViewById(R.id.boom_search_layout).performClick();
		// With a keyword the screen finishes with RESULT_OK and the keyword under the request
		// extra.
		assertTrue(search.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		Intent result = shadowOf(search).getResultIntent();
		assertEquals("bob", result.getStringExtra("request"));

		// The result is delivered by calling onActivityResult with request code 2222, after which
		// the title must switch to the results title.
		addFriend.onActivityResult(2222, Activity.RESULT_OK, result);
		assertEquals("搜索结果", ((TextView) addFriend.findViewById(R.id.title_mid_tv)).getText().toString());
	}

	@Test
	public void fileSentFromChatIsTheFilePickedEvenAfterOpeningAFolder() throws Exception {
		// A folder and a file are made in the external storage root, where the chooser is expected
		// to list them.
		java.io.File root = android.os.Environment.getExternalStorageDirectory();
		java.io.File folder = new java.io.File(root, "docs");
		java.io.File file = new java.io.File(root, "offer.txt");
		folder.mkdirs();
		java.nio.file.Files.write(file.toPath(), "price list".getBytes("UTF-8"));
		try {
			com.galvanix.ichat.activity.FileChooseActivity chooser = Robolectric.buildActivity(
					com.galvanix.ichat.activity.FileChooseActivity.class,
					new Intent(app, com.galvanix.ichat.activity.FileChooseActivity.class)).setup().get();
			ListView files = (ListView) chooser.findViewById(R.id.fileListView);
			int picked = -1, opened = -1;
			for (int i = 0; i < files.getCount(); i++) {
				// List items are File objects, matched by equals against the two made above.
				if (file.equals(files.getItemAtPosition(i))) {
					picked = i;
				} else if (folder.equals(files.getItemAtPosition(i))) {
					opened = i;
				}
			}
			// The file is picked first and the folder opened after, so the send must still return
			// the picked file.
			files.performItemClick(null, picked, 0);
			files.performItemClick(null, opened, 0);
			chooser.findViewById(R.id.sendFileButton).performClick();

			assertEquals(file.getAbsolutePath(), shadowOf(chooser).getResultIntent().getStringExtra("file"));
		} finally {
			// Removed afterwards; the folder is empty, so delete can remove it.
			file.delete();
			folder.delete();
		}
	}

	@Test
	public void scannedCodeOfAnUnknownUserClosesTheLoadingDialog() throws Exception {
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
		// Request code 5 with a scanned result of the card&& form, naming a phone no account is
		// expected to hold.
		chat.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("result", "card&&13900000099"));
		android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Polls until the loading dialog closes, for at most five seconds.
		for (int i = 0; i < 50 && loading.isShowing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertFalse(loading.isShowing());
	}

	@Test
	public void newsMessageWithNoItemsShowsInTheChat() throws Exception {
		// A type 0 message with file type 21, an empty JSON array as content and newList set,
		// stored unread in bob's chat.
		Message news = fromBob("news-empty", "0", "21", "[]", String.valueOf(System.currentTimeMillis()), "NewList");
		try {
			ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
			android.view.View row = chatRow(chat, R.id.other_advertisement_message_layout);
			assertEquals(android.view.View.VISIBLE, row.getVisibility());
		} finally {
			// Deleted in finally so the stored message cannot reach later tests.
			MessageDBManager.getManager().deleteById(news.gid);
		}
	}

	@Test
	public void messageThatCameWithoutATypeLeavesBobsOtherTextShowing() throws Exception {
		// An offline message listed with no type is stored with an empty one (ResponseParser's optString).
		String now = String.valueOf(System.currentTimeMillis());
		// One row with an empty type and one typed text; only the typed text's bubble is expected.
		String[][] rows = { { "untyped", "", "sent by an older client" }, { "typed", "0", "see you at noon" } };
		for (String[] row : rows) {
			fromBob(row[0], row[1], "", row[2], now, null);
		}
		try {
			ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
			android.view.View bubble = chatRow(chat, R.id.otherchatview);
			assertEquals("see you at noon", ((TextView) bubble.findViewById(R.id.others_text)).getText().toString().trim());
		} finally {
			MessageDBManager.getManager().deleteBySender("bob");
		}
	}

	@Test
	public void secretMessageBobSentToAlicesFormerAccountShowsAsHis() throws Exception {
		// Stored before alice's account name changed: neither its sender nor its receiver is alice now.
		Message secret = new Message();
		// Type 16 with a JSON body whose content field holds the text the bubble must show.
		secret.gid = "secret";
		secret.sender = "bob";
		secret.receiver = "alice-before";
		secret.type = "16";
		secret.fileType = "";
		secret.content = "{\"content\":\"see you at noon\"}";
		secret.status = "1";
		secret.createTime = String.valueOf(System.currentTimeMillis());
		// Saved directly with receiver alice-before, which matches no account stored now.
		MessageDBManager.getManager().saveMessage(secret);
		try {
			ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
			android.view.View bubble = chatRow(chat, R.id.otherchatview);
			assertEquals("see you at noon", ((TextView) bubble.findViewById(R.id.others_text)).getText().toString().trim());
		} finally {
			MessageDBManager.getManager().deleteBySender("bob");
		}
	}

	/** Stores an unread message from bob to alice, as the chat's database holds one that came in. */
	private static Message fromBob(String gid, String type, String fileType, String content, String createTime, String newList) {
		// Status 1 with a caller-given type, file type and newList; the stored message is returned
		// so callers can delete it by gid.
		Message message = new Message();
		message.gid = gid;
		message.sender = "bob";
		message.receiver = "alice";
		message.type = type;
		message.fileType = fileType;
		message.newList = newList;
		message.content = content;
		message.status = "1";
		message.createTime = createTime;
		MessageDBManager.getManager().saveMessage(message);
		return message;
	}

	/** Waits up to three seconds for a row of the chat's list holding the view of that id, and answers the view. */
	private static android.view.View chatRow(ChatFriendMessageActivity chat, int id) throws InterruptedException {
		android.view.View view = null;
		// Returns null if no such row shows in time; each round advances the looper 100 ms.
		for (int i = 0; i < 30 && view == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			view = chat.findViewById(R.id.chat_list).findViewById(id);
		}
		return view;
	}

	@Test
	public void textThatMentionsALinkTagShowsAsTyped() {
		ChatFriendMessageActivity chat = Robolectric.buildActivity(ChatFriendMessageActivity.class, chatWithBob()).setup().get();
		((EditText) chat.findViewById(R.id.messageEditText)).setText("links are written a href=...");
		chat.findViewById(R.id.sendMessageButton).performClick();
		// Half a second of looper time lets the sent row be drawn before the bubble is read.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

		android.view.View bubble = chat.findViewById(R.id.chat_list).findViewById(R.id.mychatview);
		// The text must show as typed, with a href= left as plain words.
		assertEquals("links are written a href=...", ((TextView) bubble.findViewById(R.id.my_text)).getText().toString().trim());
	}
}
