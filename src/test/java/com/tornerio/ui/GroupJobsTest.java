/*
 * Runs group flows against one TradeServer started for the whole class. The server keeps groups,
 * members, posts and accounts across requests. The helpers call the server's pages directly over
 * HTTP: read fetches a page, signUp registers and logs in a phone number, createGroup creates a
 * group, and signUpAsCurrentUser rewrites the stored user detail so the app acts as that account.
 * Each test then builds one screen and drives it by clicks, key or touch events, or messages saved
 * beforehand. It polls the main looper in 100 ms steps until a toast, a finishing activity or a
 * filled list appears. Group creation posts through HttpPostFormService, which the tests start by
 * hand from the intent the activity queued.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Group jobs: the business circle screen opens group creation, which asks for the group's name;
 * a group created there is kept by the stand-in server and listed among the user's groups when the
 * business circle screen opens again; its search asks for a keyword and opens the results titled
 * with it; a group's space opens the post editor, which asks for the post's text; the group chat's
 * 更多 menu shows only the rows it acts on and opens the group's information (设置) and its space
 * (群空间). The
 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
 * so ApiUrls and AppConfig load after trade.host names this class's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.groupjobs.againstserver")
public class GroupJobsTest {

	/**
	 * Static fields initialize in textual order, so SERVER exists before the static block below
	 * reads its port.
	 */
	private static final TradeServer SERVER = TradeServer.start(0);

	static {
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		// Only the trade host is the test server. The chat host points where no server answers.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void logInWithACompleteProfile() {
		app = RuntimeEnvironment.getApplication();
		// Both tables are emptied and refilled with one account, so the login state and the
		// profile agree.
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.niName = "Alice";
		detail.UserKey = "key7";
		// Unlike the other test classes, a full profile is stored here: head image, company,
		// industry, address, city, profession and phone, not only id, name and key.
		detail.HeadImg = "http://img.test/alice.png";
		detail.Company = "Acme Tools";
		detail.BigIndustryName = "Machinery";
		detail.CompanyAddress = "1 Harbour Road";
		detail.City = "Shanghai";
		detail.Profession = "Buyer";
		detail.MobilePhone = "13800000000";
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = "alice";
		user.name = "Alice";
		user.password = "secret";
		UserDBManager.getManager().insert(user);
		// The user just inserted is passed to updateLoginStateAll before any screen reads the
		// login state.
		UserDBManager.getManager().updateLoginStateAll(user);
		// This comes after the insert, so CurrentUser's next read sees the new detail.
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void createGroupAsksForTheGroupName() {
		GroupBusiness circle = Robolectric.buildActivity(GroupBusiness.class).setup().get();
		// On the business circle screen this top-right title button opens group creation.
		circle.findViewById(R.id.title_right_tv).performClick();
		Intent next = shadowOf(circle).getNextStartedActivity();
		assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());

		CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next).setup().get();
		// On the creation screen the same button submits. With no name typed, it must only show
		// the toast.
		create.findViewById(R.id.title_right_tv).performClick();
		assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createdGroupIsListedAmongMyGroups() throws Exception {
		// An account of the server's own (sign-up as RegisterActivity does it) is the one logged in.
		String base = "http://127.0.0.1:" + SERVER.port();
		// This is the sign-up sequence signUp repeats: request a code, register with the code the
		// server recorded, then log in with the MD5 of the password.
		read(base + "/getSmsCode.aspx?mobilePhone=13800000009");
		read(base + "/ver3.0/UserReg.ashx?UserCustomerName=13800000009&Pwd=abc12345&LastCode=" + SERVER.lastCode("13800000009"));
		String login = read(base + "/ver3.0/AppLogin.ashx?UserCustomerName=13800000009&miPass=" + md5("abc12345"));
		// The current profile is kept, and only its UserCustomerId changes to the new account's.
		// The table is cleared and refilled so that one row remains.
		UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
		// The login answer is a JSON array whose first object carries UserCustomerId.
		detail.UserCustomerId = com.alibaba.fastjson.JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
		UserDetailDBManager.getManager().clear();
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();

		CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
		((EditText) create.findViewById(R.id.groupname)).setText("Tool makers");
		create.findViewById(R.id.title_right_tv).performClick();
		// Creation does not post on its own thread. It starts HttpPostFormService, whose intent is
		// read back from the application's shadow.
		Intent form = shadowOf(app).getNextStartedService();
		assertEquals(HttpPostFormService.class.getName(), form.getComponent().getClassName());
		// Robolectric does not run started services by itself. startCommand(0, 1) delivers the
		// queued intent with flags 0 and start id 1.
		Robolectric.buildService(HttpPostFormService.class, form).create().startCommand(0, 1);
		// The loop waits, up to 50 × 100 ms, for the screen to finish after the server's answer.
		for (int i = 0; i < 50 && !create.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
		// 10011 is the result code the creation screen sets when it finishes successfully.
		assertEquals(10011, shadowOf(create).getResultCode());

		GroupBusiness circle = Robolectric.buildActivity(GroupBusiness.class).setup().get();
		String listed = null;
		// Each pass idles the looper and then takes the GroupName of the last row in myGroups. The
		// loop stops once some row has been listed.
		for (int i = 0; i < 50 && listed == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			for (Map<String, String> g : circle.myGroups) {
				listed = g.get("GroupName");
			}
		}
		assertEquals("Tool makers", listed);
	}

	@Test
	public void friendPickedOnAddMembersJoinsTheGroup() throws Exception {
		// The owner becomes the app's account. The friend exists only on the server, with its id
		// kept for the local friend row.
		String owner = signUpAsCurrentUser("13800000007");
		String friend = signUp("13800000006");
		String group = createGroup(owner, "Gears");
		Friend f = new Friend();
		f.account = "13800000006";
		f.name = "Bob";
		f.UsercustomerId = friend;
		// The friend is saved locally so the add-members screen has someone to list.
		FriendDBManager.getManager().saveFriend(f);

		Intent intent = new Intent(app, AddChengYuanToGroup.class);
		intent.putExtra("GroupID", group);
		intent.putExtra("GroupName", "Gears");
		// UserType "1" is passed the way the group's own screens pass it.
		intent.putExtra("UserType", "1");
		AddChengYuanToGroup add = Robolectric.buildActivity(AddChengYuanToGroup.class, intent).setup().get();
		// Idling 100 ms lets the list fill before its children are read.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// Row 0 is the list's own first entry; the friend's row is ticked by a tap on the row.
		ListView list = ((com.tornerio.view.PullDownView) add.findViewById(R.id.mlistview)).getListView();
		// Header views are skipped and the index goes one further, so the friend is taken as the
		// second row after them.
		list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.name_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The confirm button's count must read one pick.
		assertEquals("确定(1)", ((TextView) add.findViewById(R.id.title_right_tv)).getText().toString());

		add.findViewById(R.id.title_right_tv).performClick();
		for (int i = 0; i < 50 && !add.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		// The server's member list for the group (page 1, 8 per page) must now include the
		// friend's phone.
		assertTrue(read(base() + "/getGroupChengYuan.aspx?MyUserCustomerId=" + owner + "&GroupID=" + group + "&page=1&pageSize=8")
				.contains("13800000006"));
	}

	@Test
	public void groupInfoOffersANonMemberToJoinAndTheApplicationWaitsForTheOwner() throws Exception {
		String owner = signUp("13800000005");
		// The app's account is a second account, not the owner, so the group-info screen treats it
		// as a non-member.
		signUpAsCurrentUser("13800000004");
		String group = createGroup(owner, "Bolts");

		Intent intent = new Intent(app, GroupInfomationActivity.class);
		intent.putExtra("GroupID", group);
		intent.putExtra("GroupName", "Bolts");
		GroupInfomationActivity info = Robolectric.buildActivity(GroupInfomationActivity.class, intent).setup().get();
		View join = info.findViewById(R.id.joinGroup);
		// The loop waits until the member list is loaded, since the join button is judged only
		// after that.
		for (int i = 0; i < 50 && info.groupMemberList.isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(join.isShown());

		join.performClick();
		// The loop polls for the exact toast text, up to 50 × 100 ms.
		for (int i = 0; i < 50 && !"申请成功，等待审核".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("申请成功，等待审核", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void groupInfoShowsTheMemberRowWhichOpensTheMemberList() throws Exception {
		// Here the owner is the app's account and the group's only member.
		String owner = signUpAsCurrentUser("13800000003");
		String group = createGroup(owner, "Nuts");

		Intent intent = new Intent(app, GroupInfomationActivity.class);
		intent.putExtra("GroupID", group);
		intent.putExtra("GroupName", "Nuts");
		GroupInfomationActivity info = Robolectric.buildActivity(GroupInfomationActivity.class, intent).setup().get();
		View members = null;
		// idleFor also advances the looper's clock, so delayed posts run. The loop stops once the
		// member grid view exists.
		for (int i = 0; i < 50 && members == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			members = info.findViewById(R.id.groupMemberGrid);
		}
		// The member count shows "1", the owner alone.
		assertEquals("1", ((TextView) info.findViewById(R.id.groupMember)).getText().toString());
		members.performClick();
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(GroupChengYuanActivity.class.getName(), next.getComponent().getClassName());
		// The member list is opened for this group through the "GroupID" extra.
		assertEquals(group, next.getStringExtra("GroupID"));
	}

	private static String base() {
		// The base address is rebuilt from the server's port on each call.
		return "http://127.0.0.1:" + SERVER.port();
	}

	/** Signs PHONE up on the server as RegisterActivity does; returns its UserCustomerId. */
	private static String signUp(String phone) throws Exception {
		read(base() + "/getSmsCode.aspx?mobilePhone=" + phone);
		// lastCode reads the code the server generated for this phone, so registration completes
		// without any message being sent.
		read(base() + "/ver3.0/UserReg.ashx?UserCustomerName=" + phone + "&Pwd=abc12345&LastCode=" + SERVER.lastCode(phone));
		// The password goes to login as its uppercase MD5 hex, built by md5 below.
		String login = read(base() + "/ver3.0/AppLogin.ashx?UserCustomerName=" + phone + "&miPass=" + md5("abc12345"));
		return com.alibaba.fastjson.JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
	}

	/** Signs PHONE up and makes it the account logged in on the app. */
	private static String signUpAsCurrentUser(String phone) throws Exception {
		// The account is registered first, then the stored detail is switched to its id exactly as
		// the creation test does inline.
		String id = signUp(phone);
		UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
		detail.UserCustomerId = id;
		UserDetailDBManager.getManager().clear();
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		return id;
	}

	private static String createGroup(String owner, String name) throws Exception {
		// The answer is a JSON array whose first object holds the new GroupID.
		String created = read(base() + "/ver3.0/CreateGroup_New.ashx?UserCustomerId=" + owner + "&GroupName=" + name);
		return com.alibaba.fastjson.JSON.parseArray(created).getJSONObject(0).getString("GroupID");
	}

	private static String read(String url) throws Exception {
		// The delimiter \A matches only at the start of input, so next() returns the whole body as
		// one token. An empty body yields "".
		try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
			return in.useDelimiter("\\A").hasNext() ? in.next() : "";
		}
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		// Each digest byte becomes two uppercase hex digits. For example, byte -1 masked with 0xff
		// is 255, which gives "FF". Sixteen bytes give 32 characters.
		for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}

	@Test
	public void groupSearchAsksForAKeywordAndOpensItsResults() {
		GroupBusiness circle = Robolectric.buildActivity(GroupBusiness.class).setup().get();
		// With the search field empty, the click must toast and start nothing.
		circle.findViewById(R.id.searchBtn).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		((EditText) circle.findViewById(R.id.searchText)).setText("Tools");
		circle.findViewById(R.id.searchBtn).performClick();
		Intent next = shadowOf(circle).getNextStartedActivity();
		assertEquals(GroupSearchResultActivity.class.getName(), next.getComponent().getClassName());
		// The keyword travels as "keyStr", and the results screen titles itself with it after the
		// prefix asserted below.
		assertEquals("Tools", next.getStringExtra("keyStr"));

		GroupSearchResultActivity results = Robolectric.buildActivity(GroupSearchResultActivity.class, next).setup().get();
		assertEquals("搜索-Tools", ((TextView) results.findViewById(R.id.back_name)).getText().toString());
	}

	@Test
	public void groupSpaceOpensThePostEditorWhichAsksForText() {
		Intent intent = new Intent(app, GroupDongTanListAvtivity.class);
		// The group id is passed here as "GroupID", but the editor receives it under "GroupId", as
		// asserted below.
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		GroupDongTanListAvtivity space = Robolectric.buildActivity(GroupDongTanListAvtivity.class, intent).setup().get();
		space.findViewById(R.id.title_right_tv).performClick();
		Intent next = shadowOf(space).getNextStartedActivity();
		assertEquals(Dynamic_Publishing_Group.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("GroupId"));

		Dynamic_Publishing_Group editor = Robolectric.buildActivity(Dynamic_Publishing_Group.class, next).setup().get();
		editor.findViewById(R.id.title_right_tv).performClick();
		// Submitting an empty post must stop at this toast.
		assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void groupSpaceMainOpensTheGroupsPostList() {
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupSpaceMainActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("UserType", "1");
		intent.putExtra("GroupName", "Tool makers");
		// This screen comes from the chat library's activity package but is driven the same way.
		android.app.Activity space = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupSpaceMainActivity.class, intent).setup().get();
		// Its posts entry must open the post list for the same group id.
		space.findViewById(R.id.group_space_dongtai_tv).performClick();
		Intent next = shadowOf(space).getNextStartedActivity();
		assertEquals(GroupDongTanListAvtivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("GroupID"));
	}

	@Test
	public void groupChatMenuOpensTheGroupInformationAndTheGroupSpace() {
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupMessageActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		intent.putExtra("UserType", "1");
		android.app.Activity chat = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupMessageActivity.class, intent).setup().get();
		// This collects the class each menu row starts, in the order of rows, for the two
		// assertions after the loop.
		String[] opened = new String[2];
		int[] rows = { R.id.mtv_disc_setting, R.id.mtv_disc_space };
		for (int i = 0; i < rows.length; i++) {
			// The menu is opened again on each pass before that pass's row is clicked.
			chat.findViewById(R.id.group_public_more).performClick();
			shadowOf(app).getLatestPopupWindow().getContentView().findViewById(rows[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(chat).getNextStartedActivity();
			assertEquals("5", next.getStringExtra("GroupID"));
			assertEquals("1", next.getStringExtra("UserType"));
			// Both rows must pass GroupID and UserType through unchanged.
			opened[i] = next.getComponent().getClassName();
		}
		assertEquals(GroupInfomationActivity.class.getName(), opened[0]);
		assertEquals(com.galvanix.ichat.activity.GroupSpaceMainActivity.class.getName(), opened[1]);
	}

	@Test
	public void ownJoinNoticeStaysStoredAfterTheGroupChatShowsIt() throws Exception {
		// A notice from the app's own account to group 5 is stored before the chat opens. Its
		// content nests a second JSON object inside a string field.
		com.galvanix.ichat.bean.Message notice = new com.galvanix.ichat.bean.Message();
		notice.gid = "join-notice";
		notice.sender = "alice";
		notice.receiver = "5";
		notice.type = "1";
		notice.fileType = "";
		notice.content = "{\"infotype\":\"30\",\"content\":\"{\\\"niname\\\":\\\"Alice\\\"}\",\"user\":{\"account\":\"alice\"}}";
		notice.status = "1";
		notice.createTime = String.valueOf(System.currentTimeMillis());
		com.galvanix.ichat.db.MessageDBManager.getManager().saveMessage(notice);
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupMessageActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		android.app.Activity chat = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupMessageActivity.class, intent).setup().get();
		View row = null;
		// The loop waits, up to 30 × 100 ms, until the chat draws a row for the stored message.
		for (int i = 0; i < 30 && row == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			row = chat.getWindow().getDecorView().findViewById(R.id.mychatview);
		}
		assertTrue(row != null);
		// Shown, and still kept: the chat opened again lists it.
		assertEquals(1, com.galvanix.ichat.db.MessageDBManager.getManager().queryChamberMessage("5", 1).size());
	}

	@Test
	public void failedNoticeIsSentAgainAndLeavesTheSendingState() throws Exception {
		// A notice alice's send could not deliver; its infoID is -1.
		com.galvanix.ichat.bean.Message notice = new com.galvanix.ichat.bean.Message();
		// Its status is stored as -1 before the chat opens, so the chat finds it in that state.
		notice.gid = "failed-notice";
		notice.sender = "alice";
		notice.receiver = "5";
		notice.type = "1";
		notice.fileType = "";
		notice.content = "{\"infotype\":\"4\",\"content\":\"明天九点开会\",\"infoID\":\"-1\",\"user\":{\"account\":\"alice\"}}";
		notice.status = "-1";
		notice.createTime = String.valueOf(System.currentTimeMillis());
		com.galvanix.ichat.db.MessageDBManager.getManager().saveMessage(notice);
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupMessageActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		android.app.Activity chat = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupMessageActivity.class, intent).setup().get();
		View row = null;
		for (int i = 0; i < 30 && row == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			row = chat.getWindow().getDecorView().findViewById(R.id.mychatnoticeitemview1);
		}
		assertTrue(row != null);
		// Shown, it is sent again, and the server takes it.
		String status = "-2";
		// status starts at "-2" so the loop runs at least once. It keeps polling while the stored
		// message reads "-2", and it must end at "1".
		for (int i = 0; i < 50 && "-2".equals(status); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			status = com.galvanix.ichat.db.MessageDBManager.getManager().queryChamberMessage("5", 1).get(0).status;
		}
		assertEquals("1", status);
	}

	@Test
	public void plainGroupTextStaysStoredAfterTheGroupChatShowsIt() throws Exception {
		// A group text as the IM server pushed it: its content is the text alone.
		com.galvanix.ichat.bean.Message text = new com.galvanix.ichat.bean.Message();
		// The sender is the group id and the receiver the account, the reverse of the notices
		// above, with plain text as the content.
		text.gid = "5-1";
		text.sender = "5";
		text.receiver = "alice";
		text.type = "3";
		text.fileType = "";
		text.content = "hello group";
		text.status = "1";
		text.createTime = String.valueOf(System.currentTimeMillis());
		com.galvanix.ichat.db.MessageDBManager.getManager().saveMessage(text);
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupMessageActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		android.app.Activity chat = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupMessageActivity.class, intent).setup().get();
		View row = null;
		for (int i = 0; i < 30 && row == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			row = chat.getWindow().getDecorView().findViewById(R.id.mychatview);
		}
		assertTrue(row != null);
		assertEquals(1, com.galvanix.ichat.db.MessageDBManager.getManager().queryChamberMessage("5", 1).size());
		// The stored text is removed once the check is done.
		com.galvanix.ichat.db.MessageDBManager.getManager().deleteBySender("5");
	}

	@Test
	public void pushSwitchTheServerRefusesIsNotHandedBackAsTheNewState() throws Exception {
		// The server holds no group 5, so it refuses the change.
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupSettingsActivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		android.app.Activity settings = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupSettingsActivity.class, intent).setup().get();
		// The push switch is driven by raw touch events rather than a click.
		View push = settings.findViewById(R.id.sbm_is_push);
		// The switch is slid from its left end to the right: on.
		push.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		push.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1000, 1, 0));
		// The loop waits for the failure toast, up to 50 × 100 ms.
		for (int i = 0; i < 50 && !"设置失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
		// Going back after the refused change must leave RESULT_CANCELED, so no new switch state
		// is handed back.
		settings.findViewById(R.id.title_left_iv).performClick();
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
	}

	@Test
	public void groupChatMenuShowsOnlyTheRowsItActsOn() {
		Intent intent = new Intent(app, com.galvanix.ichat.activity.GroupMessageActivity.class);
		intent.putExtra("GroupID", "5");
		// Only GroupID is passed, and the menu must still show its two rows.
		android.app.Activity chat = Robolectric.buildActivity(com.galvanix.ichat.activity.GroupMessageActivity.class, intent).setup().get();
		chat.findViewById(R.id.group_public_more).performClick();
		View menu = shadowOf(app).getLatestPopupWindow().getContentView();
		// All ten rows of the menu layout are checked. Each visible row's text is appended with a
		// space, so the expected string names exactly the visible rows, in this order.
		int[] rows = { R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6,
				R.id.textview7, R.id.textview8, R.id.mtv_disc_setting, R.id.mtv_disc_space };
		StringBuilder shown = new StringBuilder();
		for (int row : rows) {
			if (menu.findViewById(row).getVisibility() == View.VISIBLE) {
				shown.append(((TextView) menu.findViewById(row)).getText()).append(' ');
			}
		}
		assertEquals("设置 群空间 ", shown.toString());
	}

	@Test
	public void groupCreatedWithAPickedIndustryIsFoundUnderThatIndustry() throws Exception {
		signUpAsCurrentUser("13800000012");
		CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
		// The industry line starts a picker. receiveResult answers it with result code 12 and the
		// six industry extras below.
		create.findViewById(R.id.group_industry_line).performClick();
		Intent picked = new Intent();
		picked.putExtra("BigIndustryId", "1");
		picked.putExtra("BigIndustryName", "化工");
		picked.putExtra("SubIndustryId", "101");
		picked.putExtra("MidIndustryName", "有机化工");
		picked.putExtra("smallIndustryId", "10101");
		picked.putExtra("SmallIndustryName", "醇类");
		shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), 12, picked);
		((EditText) create.findViewById(R.id.groupname)).setText("Alcohol makers");
		create.findViewById(R.id.title_right_tv).performClick();
		Intent form = shadowOf(app).getNextStartedService();
		// The post is run by hand, as in the creation test above.
		Robolectric.buildService(HttpPostFormService.class, form).create().startCommand(0, 1);
		for (int i = 0; i < 50 && !create.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
		// The server's search by part of the name and big industry "1" must return the new group.
		assertTrue(read(base() + "/searchAllGroup.aspx?GroupName=Alcohol&BigIndustryId=1").contains("Alcohol makers"));
	}

	@Test
	public void backKeyOnTheGroupPostEditorAsksBeforeDroppingTheText() {
		Intent intent = new Intent(app, Dynamic_Publishing_Group.class);
		intent.putExtra("GroupId", "5");
		Dynamic_Publishing_Group editor = Robolectric.buildActivity(Dynamic_Publishing_Group.class, intent).setup().get();
		((EditText) editor.findViewById(R.id.dynamic_publishing_group_publish_content)).setText("新到一批螺栓");
		// A down then an up of the back key make one press. The editor must stay open and show its
		// confirm dialog.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(editor.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof MsgSelectDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void postAuthorsHeadOpensTheAuthorsSpaceAfterACommentIsSent() throws Exception {
		String author = signUp("13800000006");
		String group = createGroup(author, "Gears");
		// A post and its first comment are created directly on the server. The post's id comes
		// from the first entry of GroupInfos.
		read(base() + "/AddAppGroupInfo_New.aspx?UserCustomerId=" + author + "&GroupId=" + group + "&InfoContent=hello");
		String posts = read(base() + "/getAppIMGroupInfo.aspx?GroupId=" + group);
		String post = com.alibaba.fastjson.JSON.parseObject(posts).getJSONArray("GroupInfos").getJSONObject(0).getString("InfoId");
		read(base() + "/ver3.0/AddAppIMGroupInfoPingLun.ashx?UserCustomerId=" + author + "&InfoId=" + post + "&PingLunContent=first");
		// The app then acts as a third account, not the post's author.
		signUpAsCurrentUser("13800000008");

		Intent intent = new Intent(app, GroupDongTaiActivity.class);
		intent.putExtra("infoID", post);
		GroupDongTaiActivity detail = Robolectric.buildActivity(GroupDongTaiActivity.class, intent).setup().get();
		// The loop waits until the post detail has loaded its list.
		for (int i = 0; i < 50 && detail.gList.isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		((EditText) detail.findViewById(R.id.group_detailinfo_pinglun_msg_edit)).setText("second");
		// The comment is sent before the head is tapped, the order this test checks.
		detail.findViewById(R.id.group_detailinfo_pinglun_send_bt).performClick();
		detail.headImage.performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(SpaceActivity.class.getName(), next.getComponent().getClassName());
		// The author's space must be opened with the author's phone and id, not the commenter's.
		assertEquals("13800000006", next.getStringExtra("serviceUserName"));
		assertEquals(author, next.getStringExtra("serviceUserCustomerID"));
	}
}
