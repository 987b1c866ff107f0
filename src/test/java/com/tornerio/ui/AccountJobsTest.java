/*
 * Robolectric tests that drive the account and settings screens against a TradeServer started on a
 * free port in this process. A static block points the app's host properties at that server before
 * any test runs, and setUp empties both user tables and clears the login flag, so each test starts
 * logged out. Tests that need a server account register one over HTTP with read, then store a
 * matching UserDetail locally. Screens answer on background threads, so the tests poll, sleeping
 * and idling the main looper until the expected dialog, text or finish shows up, for at most 50
 * rounds.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.ui.titlebar.CompanyAccountSetupActivity;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Through the app's own screens: an empty required field of the login, register,
 * forgotten-password and bind-phone screens shows the message the code gives, and logging out
 * from the account management of the settings logs the user out and opens the login screen; the
 * settings show the app's version; the company settings save no create date they refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.account.againstserver")
public class AccountJobsTest {

	/**
	 * The stand-in server in this process; the app's own hosts are never contacted. The
	 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
	 * so the app's addresses are read with this server's port.
	 */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		// Set while the class loads, before any test builds a screen; port 0 above lets the server
		// pick a free port, which port() reads back.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		// The IM host gets a fixed port; this class starts no IM server.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		// Used to read expected messages from the app's own string resources.
		app = RuntimeEnvironment.getApplication();
		// Both user tables are emptied and CurrentUser marked dirty, so no user stored by an
		// earlier test counts as logged in.
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void loginWithoutPhoneAsksForIt() {
		// setup() takes the activity through create, start and resume, so its views and click
		// listeners are ready.
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText("");
		((EditText) login.findViewById(R.id.password)).setText("secret12");
		login.findViewById(R.id.summitUpdate).performClick();
		// Only the latest toast is checked, so the phone message must be the last one the click
		// shows.
		assertEquals(app.getString(R.string.text6), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWithoutPhoneAsksForIt() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.register_submit_tv).performClick();
		assertEquals(app.getString(R.string.register_phone_num_empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgottenPasswordWithoutAccountAsksForIt() {
		ForgetPwdSoleAcountActivity forget = Robolectric.buildActivity(ForgetPwdSoleAcountActivity.class).setup().get();
		forget.findViewById(R.id.forget_pwd_next_btn).performClick();
		assertEquals("星桥账号不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bindPhoneWithoutNumberAsksForIt() {
		BindIphoneActivity bind = Robolectric.buildActivity(BindIphoneActivity.class).setup().get();
		bind.findViewById(R.id.next_btn).performClick();
		assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgottenPasswordSendsACodeAndFinishes() throws Exception {
		String phone = "13800000031";
		String base = "http://127.0.0.1:" + SERVER.port();
		// An account for the phone is made as a user would make it: ask for a code, then register
		// with the code the server last issued for that phone.
		read(base + "/getSmsCode.aspx?mobilePhone=" + phone);
		read(base + "/ver3.0/UserReg.ashx?UserCustomerName=" + phone + "&Pwd=abc12345&LastCode=" + SERVER.lastCode(phone));
		ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		((EditText) forget.findViewById(R.id.forget_pwd_username_et)).setText(phone);
		// The code issued at registration is kept so the loop below can tell when the click has
		// brought a new one.
		String before = SERVER.lastCode(phone);
		forget.findViewById(R.id.forget_pwd_get_verify_code_tv).performClick();
		// At most 50 waits of 50 ms, about 2.5 seconds; if no new code arrives, the old one is
		// typed and the later steps fail.
		for (int i = 0; i < 50 && before.equals(SERVER.lastCode(phone)); i++) {
			Thread.sleep(50);
		}
		((EditText) forget.findViewById(R.id.forget_pwd_verify_code_et)).setText(SERVER.lastCode(phone));
		((EditText) forget.findViewById(R.id.forget_pwd_password_et)).setText("newpass123");
		forget.findViewById(R.id.forget_pwd_confirm_tv).performClick();
		// Idling the main looper lets work posted from the reply's thread run; the loop stops once
		// an alert exists.
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The alert's positive button is pressed, and the looper is idled so that what its handler
		// posts runs before the finish is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(forget.isFinishing());
		// getNextStartedActivity answers the next intent the screen started, expected here to open
		// the login screen.
		assertEquals(LoginNewActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bindingANewPhoneSendsACodeAndFinishes() throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		read(base + "/getSmsCode.aspx?mobilePhone=13800000033");
		read(base + "/ver3.0/UserReg.ashx?UserCustomerName=13800000033&Pwd=abc12345&LastCode=" + SERVER.lastCode("13800000033"));
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "13800000033";
		detail.userCustomerName = "13800000033";
		detail.MobilePhone = "13800000033";
		detail.niName = "Bob";
		detail.UserKey = "key33";
		// The registered number is also stored as the local user, with a UserKey and isLogin set,
		// so the bind screen runs as that user.
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;

		ChangeBindPhoneNumActivity bind = Robolectric.buildActivity(ChangeBindPhoneNumActivity.class).setup().get();
		((EditText) bind.findViewById(R.id.change_phone_num_new_num)).setText("13800000034");
		bind.findViewById(R.id.change_phone_num_get_verify_code_tv).performClick();
		// lastCode stays null until the server has issued a code for the new number.
		for (int i = 0; i < 50 && SERVER.lastCode("13800000034") == null; i++) {
			Thread.sleep(50);
		}
		((EditText) bind.findViewById(R.id.change_phone_num_verify_code_et)).setText(SERVER.lastCode("13800000034"));
		// The loop ends as soon as any dialog has been shown.
		for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		bind.findViewById(R.id.change_phone_num_confirm_layout).performClick();
		// The dialog the confirm click opened is answered with its left button.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn).performClick();
		for (int i = 0; i < 50 && !bind.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(bind.isFinishing());
		// The change must reach the stored user details, not just the screen.
		assertEquals("13800000034", UserDetailDBManager.getManager().getCurrentUser().MobilePhone);
	}

	@Test
	public void bindingKeepsTheCodeGotWhenAnotherNumberIsRefused() throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		// Both numbers are registered, so the second one is already taken when the screen later
		// asks a code for it.
		for (String phone : new String[] {"13800000038", "13800000039"}) {
			read(base + "/getSmsCode.aspx?mobilePhone=" + phone);
			read(base + "/ver3.0/UserReg.ashx?UserCustomerName=" + phone + "&Pwd=abc12345&LastCode=" + SERVER.lastCode(phone));
		}
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "13800000038";
		detail.userCustomerName = "13800000038";
		detail.MobilePhone = "13800000038";
		detail.niName = "Carol";
		detail.UserKey = "key38";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;

		ChangeBindPhoneNumActivity bind = Robolectric.buildActivity(ChangeBindPhoneNumActivity.class).setup().get();
		EditText number = bind.findViewById(R.id.change_phone_num_new_num);
		number.setText("13800000040");
		bind.findViewById(R.id.change_phone_num_get_verify_code_tv).performClick();
		// With null, nextDialog waits for the first dialog of all; it is kept so the refusal can
		// be told apart from it.
		Dialog sent = nextDialog(null);
		// A minute later a code is asked for a number that is already registered: the server refuses it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		// The looper clock was just moved 61 seconds at once, so each task the screen delayed by
		// up to that long has run before the taken number is typed.
		number.setText("13800000039");
		bind.findViewById(R.id.change_phone_num_get_verify_code_tv).performClick();
		// Waits for a dialog other than the first, the one the refused number's reply brings.
		nextDialog(sent);
		// Back to the first number, with the code it got.
		number.setText("13800000040");
		((EditText) bind.findViewById(R.id.change_phone_num_verify_code_et)).setText(SERVER.lastCode("13800000040"));
		bind.findViewById(R.id.change_phone_num_confirm_layout).performClick();
		// The confirm click must open an InputDialog; any other latest dialog fails here before
		// its button is pressed.
		assertTrue(ShadowDialog.getLatestDialog() instanceof InputDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn).performClick();
		for (int i = 0; i < 50 && !bind.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(bind.isFinishing());
		assertEquals("13800000040", UserDetailDBManager.getManager().getCurrentUser().MobilePhone);
		// AppConfig's params outlive this test, so the UserCustomerName entry is removed before
		// the next test starts.
		AppConfig.getInstance().params.remove("UserCustomerName");
	}

	/** The first dialog shown after the given one, once the server's answer has come. */
	private static Dialog nextDialog(Dialog shown) throws Exception {
		// Compared by identity: while the latest dialog is still the given one, the loop sleeps 50
		// ms and idles the looper, at most 50 times.
		for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == shown; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails when no new dialog came within those 2.5 seconds.
		assertTrue(ShadowDialog.getLatestDialog() != shown);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void logOutFromAccountManagementOpensLogin() {
		storeLoggedInUser();
		MultAccoutManageActivity manage = Robolectric.buildActivity(MultAccoutManageActivity.class).setup().get();
		// The exit row only starts ExitActivity; the logout itself happens on that screen.
		manage.findViewById(R.id.rl_exit_account).performClick();
		Intent exitIntent = shadowOf(manage).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());

		// Built with the intent the exit row sent, so any extras it carries reach the screen.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
		exit.findViewById(R.id.exit_login_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MChatApplication.getInstance().isLogin);
		// 101 is the result code the exit screen must set for its caller.
		assertEquals(101, shadowOf(exit).getResultCode());
		Intent next = shadowOf(exit).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
		// The stored account name is handed to the login screen under the mobilePhone extra.
		assertEquals("alice", next.getStringExtra("mobilePhone"));
	}

	@Test
	public void companyCreateDateRefusedAsFutureIsNotSavedWithAnotherEdit() throws Exception {
		String phone = "13800000041";
		String base = "http://127.0.0.1:" + SERVER.port();
		read(base + "/getSmsCode.aspx?mobilePhone=" + phone);
		read(base + "/ver3.0/UserReg.ashx?UserCustomerName=" + phone + "&Pwd=abc12345&LastCode=" + SERVER.lastCode(phone));
		// The login reply is a JSON array whose first object gives the AccountID and
		// UserCustomerId the server assigned, used for both the company address and the local
		// user.
		JSONObject account = JSON.parseArray(read(base + "/ver3.0/AppLogin.ashx?UserCustomerName=" + phone + "&miPass="
				+ com.tornerio.utils.Md5Util.md5("abc12345"))).getJSONObject(0);
		String company = base + "/getCompanyInfo.aspx?AccountID=" + account.getString("AccountID");
		// The company's create date is set on the server first, so the screen has a date to show
		// and the test has a value to compare.
		read(base + "/ver3.0/updateCompanyInfo.ashx?AccountID=" + account.getString("AccountID") + "&CreateTime=2015-03-07");
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = account.getString("UserCustomerId");
		detail.AccountID = account.getString("AccountID");
		detail.userCustomerName = phone;
		detail.UserKey = "key41";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;

		CompanyAccountSetupActivity setup = Robolectric.buildActivity(CompanyAccountSetupActivity.class).setup().get();
		TextView created = setup.findViewById(R.id.create_time);
		// Polls until the screen shows the date loaded from the server.
		for (int i = 0; i < 50 && !"2015-03-07".equals(created.getText().toString()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A date a year ahead is picked and refused; then the company's name is changed and the screen left.
		setup.onDateSet(null, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
		// onDateSet was called directly with month 0 and day 1 of next year, a date always after
		// today; the refusal is this toast.
		assertEquals("输入日期必须小于当前日期", ShadowToast.getTextOfLatestToast());
		setup.findViewById(R.id.rl_company_name).performClick();
		// The name screen's answer is fed back with request code 64 and the new name under the
		// info extra.
		shadowOf(setup).receiveResult(shadowOf(setup).getNextStartedActivity(), 64, new Intent().putExtra("info", "明光化工有限公司"));
		// Leaves through the title's back icon; the loop then reads the company from the server
		// until the new name appears.
		setup.findViewById(R.id.title_left_iv).performClick();
		for (int i = 0; i < 50 && !read(company).contains("明光化工有限公司"); i++) {
			Thread.sleep(50);
		}
		// The create date on the server must still be the one set before the screen opened.
		assertEquals("2015-03-07", JSON.parseArray(read(company)).getJSONObject(0).getString("CreateTime"));
	}

	/**
	 * Reads the whole body of a GET as UTF-8; the try block closes the stream even when reading
	 * fails.
	 */
	private static String read(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void settingsShowTheAppsVersion() {
		storeLoggedInUser();
		com.tornerio.ui.titlebar.MyInfosetupActivity settings = Robolectric.buildActivity(com.tornerio.ui.titlebar.MyInfosetupActivity.class).setup().get();
		// The whole version line the settings screen shows is compared, label included.
		assertEquals("版本：1.0", ((android.widget.TextView) settings.findViewById(R.id.versionName)).getText().toString());
	}

	/** A user as the login stores one (AccountUtils.onLoginResponse, LoginFriendsCallback). */
	private void storeLoggedInUser() {
		// The user is stored in both the details table and the user table, then
		// updateLoginStateAll runs on it, as the login stores one.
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
		user.currentLogin = "1";
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		// Checks that CurrentUser reads the stored user before any screen is built.
		assertEquals("alice", CurrentUser.getInstance().userCustomerName);
	}
}
