/*
 * Drives the app's login, settings, profile and company-search screens under Robolectric against a
 * local trade server and IM server, which start once per class on free ports. Every test first
 * creates accounts over plain HTTP through get/post/read. It then works the screens through
 * LoginNewActivity or the logIn helpers. Server replies arrive off the main thread, so each step
 * polls: it idles the main looper, sleeps, and checks for a started activity, dialog, toast or
 * text. The servers are static and keep their accounts across tests, so each test signs up with a
 * phone number of its own. logIn wipes the device's local user tables before signing in.
 */
package com.tornerio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.tornerio.ui.CompanyInfoDeatilActivity;
import com.tornerio.ui.MainActivity;
import com.tornerio.ui.SearchByCompanyOrProductOrContasctsActivity;
import com.tornerio.ui.SearchCompanyInfomationActivity;
import com.tornerio.ui.titlebar.MyInfomationActivity;
import com.tornerio.ui.titlebar.MyInfosetupActivity;
import com.tornerio.utils.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Registers an account on the stand-in server (as RegisterActivity does: a code from getSmsCode.aspx,
 * then UserReg.ashx), signs in through LoginNewActivity and expects MainActivity next; changes the
 * password in the settings' dialog and signs in with the new one; looks a registered company up
 * through the company search and opens its page.
 * The instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
 * so ApiUrls and AppConfig load here after trade.host/trade.im name this test's servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.login.againstserver")
public class LoginAgainstServerTest {
	/**
	 * Registered only by registeredAccountLogsInToMain; the other tests use numbers of their own
	 * because the shared server keeps every account.
	 */
	private static final String PHONE = "13800138000";
	/**
	 * Every registration in this class uses this password, so the logIn helper can type it for any
	 * phone.
	 */
	private static final String PASSWORD = "secret123";
	/**
	 * Static and started once in startServers, so an account made in one test is still on the
	 * server in later tests.
	 */
	private static TradeServer server;
	private static ImServer im;

	@BeforeClass
	public static void startServers() {
		// Port 0 lets the OS pick a free port, and port() reports the one actually bound; the IM
		// server starts first because the trade server is handed it.
		im = ImServer.start(0);
		server = TradeServer.start(0).imServer(im);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:" + im.port());
	}

	@AfterClass
	public static void stopServers() {
		// Runs once after all tests.
		server.stop();
		im.stop();
	}

	@Test
	public void registeredAccountLogsInToMain() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		get(base + "/getSmsCode.aspx?mobilePhone=" + PHONE);
		// The code the server recorded for this phone in answer to getSmsCode; registration must
		// send it back as LastCode.
		String code = server.lastCode(PHONE);
		assertNotNull(code);
		String reg = post(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + PHONE + "&Pwd=" + PASSWORD
				+ "&LastCode=" + code + "&niName=" + PHONE + "&Sex=1&CompanyName=");
		// A Content of "1" is what this registration answer gives on success.
		assertEquals("1", com.alibaba.fastjson.JSON.parseObject(reg).getString("Content"));
		assertEquals("127.0.0.1:" + server.port(), new URL(AppConfig.local("https://x.example/")).getAuthority());

		// Another account logged out on this device before (ExitActivity leaves it stored as "0").
		com.galvanix.ichat.bean.User earlier = new com.galvanix.ichat.bean.User();
		earlier.account = "13800138009";
		earlier.currentLogin = "0";
		com.galvanix.ichat.db.UserDBManager.getManager().insert(earlier);
		// setup() runs the activity through create, start and resume, so its views can be looked
		// up.
		ActivityController<LoginNewActivity> controller = Robolectric.buildActivity(LoginNewActivity.class).setup();
		LoginNewActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.telephone)).setText(PHONE);
		((EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
		// The login request completes asynchronously, so the result is only visible after the loop
		// below.
		activity.findViewById(R.id.summitUpdate).performClick();

		Intent next = null;
		// Up to 100 rounds of about 100 ms (roughly 10 s): idle() runs tasks posted to the main
		// looper, and the sleep gives the network work time; the loop ends as soon as an activity
		// has started.
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(100);
			}
		}
		assertNotNull("no activity started after login", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The current user must be the one just signed in, not the earlier account stored with
		// currentLogin "0".
		assertEquals(PHONE, com.galvanix.ichat.db.UserDBManager.getManager().getCurrentUser().account);
	}

	@Test
	public void signingInKeepsNoPasswordInTheSettings() throws Exception {
		signUpAndLogIn("13800138005", "http://127.0.0.1:" + server.port());
		// Mode 0 is MODE_PRIVATE; after a login the "settings" preferences must hold no "password"
		// key.
		assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("password", null));
	}

	@Test
	public void passwordChangedInSettingsSignsIn() throws Exception {
		String phone = "13800138002";
		String base = "http://127.0.0.1:" + server.port();
		signUpAndLogIn(phone, base);

		MyInfosetupActivity settings = Robolectric.buildActivity(MyInfosetupActivity.class).setup().get();
		settings.findViewById(R.id.myinfo_chpasswordw).performClick();
		// The dialog opened by the click above.
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.oldPassword)).setText(PASSWORD);
		((EditText) dialog.findViewById(R.id.newPassword)).setText("newpass99");
		((EditText) dialog.findViewById(R.id.newPassword2)).setText("newpass99");
		dialog.findViewById(R.id.summitUpdate).performClick();
		// Waits until the dialog closes, for at most about 10 s.
		for (int i = 0; i < 100 && dialog.isShowing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// text39 is the toast that must follow the password change.
		assertEquals(settings.getString(R.string.text39), ShadowToast.getTextOfLatestToast());
		// Signs in directly with the MD5 of the new password as miPass; the reply is an array
		// whose first object names the account, which proves the server stored the new password.
		String again = post(base + "/ver3.0/AppLogin.ashx", "UserCustomerName=" + phone + "&miPass="
				+ com.tornerio.utils.Md5Util.md5("newpass99"));
		assertEquals(phone, com.alibaba.fastjson.JSON.parseArray(again).getJSONObject(0).getString("UserCustomerName"));
	}

	@Test
	public void companyLookUpFindsARegisteredCompany() throws Exception {
		String phone = "13800138003";
		String base = "http://127.0.0.1:" + server.port();
		get(base + "/getSmsCode.aspx?mobilePhone=" + phone);
		post(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=" + PASSWORD + "&LastCode="
				+ server.lastCode(phone) + "&CompanyName=Acme Tools");
		// Its set-up date, as the company screen (CompanyAccountSetupActivity) saves it.
		post(base + "/ver3.0/updateCompanyInfo.ashx", "UserCustomerId=" + phone + "&CreateTime=2008-5-20");
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText(phone);
		((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
		login.findViewById(R.id.summitUpdate).performClick();
		// Ends once any activity starts or after about 10 s; this login's result is not asserted.
		for (int i = 0; i < 100 && shadowOf(login).getNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}

		// The home grid's "找企业" opens the company search (HomeFindProductItemClickListener, position 1).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchByCompanyOrProductOrContasctsActivity.class);
		intent.putExtra("iSearchKey", 1);
		SearchByCompanyOrProductOrContasctsActivity search = Robolectric.buildActivity(
				SearchByCompanyOrProductOrContasctsActivity.class, intent).setup().get();
		RecyclerView list = (RecyclerView) search.findViewById(R.id.search_company_recyclerview);
		// Waits until the list has an adapter with at least one row.
		for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// An explicit 1080×1920 measure and layout makes the RecyclerView bind its rows as
		// children, so getChildAt(0) has a view to click.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		list.getChildAt(0).findViewById(R.id.search_company_layout).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchCompanyInfomationActivity.class.getName(), next.getComponent().getClassName());
		// Built from the intent the click started, so the page gets the extras the search list put
		// in.
		SearchCompanyInfomationActivity page = Robolectric.buildActivity(SearchCompanyInfomationActivity.class, next).setup().get();
		TextView phoneText = (TextView) page.findViewById(R.id.item_search_companyinfo_iphone);
		// The phone appears only after the page's own query has answered.
		for (int i = 0; i < 100 && !phone.equals(phoneText.getText().toString()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertEquals("Acme Tools", ((TextView) page.findViewById(R.id.item_search_companyname)).getText().toString());
		assertEquals(phone, phoneText.getText().toString());

		// Its business file lists the company's records under pinned group headers.
		Intent files = null;
		// Up to 100 tries 50 ms apart; each try clicks again, because an early click starts an
		// intent without companyItem.
		for (int i = 0; i < 100 && (files == null || !files.hasExtra("companyItem")); i++) {
			// The page attaches the company's records once its detail query has answered.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			page.findViewById(R.id.ll_business_files).performClick();
			files = shadowOf(page).getNextStartedActivity();
		}
		CompanyInfoDeatilActivity detail = Robolectric.buildActivity(CompanyInfoDeatilActivity.class, files).setup().get();
		// A fixed ten rounds (about 1 s) with no early exit, to let the detail screen's loads
		// finish.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertEquals("工商档案", ((TextView) detail.findViewById(R.id.title_mid_tv)).getText().toString());
		assertNotNull("成立日期", findText(detail.getWindow().getDecorView(), "2008年05月20日"));
	}

	@Test
	public void emailSavedInTheProfileIsReadAtTheNextLogin() throws Exception {
		String phone = "13800138004";
		String base = "http://127.0.0.1:" + server.port();
		signUpAndLogIn(phone, base);
		MyInfomationActivity profile = Robolectric.buildActivity(MyInfomationActivity.class).setup().get();
		((TextView) profile.findViewById(R.id.myinfo_email_tv)).setText("li@mail.test"); // as 邮箱's screen hands it back
		// Saves the profile; the loop below treats any toast as the save having answered.
		profile.findViewById(R.id.title_right_tv).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}

		// logIn clears the local user tables, so the email can only come from what the login reads
		// back from the server.
		logIn(phone);
		assertEquals("li@mail.test", com.tornerio.utils.CurrentUser.getInstance().email);
	}

	/** Registers phone as RegisterActivity does (a code, then UserReg.ashx) and signs in. */
	private static void signUpAndLogIn(String phone, String base) throws Exception {
		get(base + "/getSmsCode.aspx?mobilePhone=" + phone);
		// Sends no niName, Sex or CompanyName, unlike the registration in
		// registeredAccountLogsInToMain.
		post(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=" + PASSWORD + "&LastCode=" + server.lastCode(phone));
		logIn(phone);
	}

	/** Signs in through LoginNewActivity on a device that holds no account yet. */
	private static void logIn(String phone) throws Exception {
		// Clearing both tables and marking CurrentUser dirty stops a user left by an earlier test
		// from counting as signed in.
		com.galvanix.ichat.db.UserDBManager.getManager().clear();
		com.galvanix.ichat.db.UserDetailDBManager.getManager().clear();
		com.tornerio.utils.CurrentUser.markDirty();
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText(phone);
		((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
		login.findViewById(R.id.summitUpdate).performClick();
		// Up to about 10 s; a failed login is not detected here, only by the caller's later
		// asserts.
		for (int i = 0; i < 100 && shadowOf(login).getNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// Marked dirty again so the next CurrentUser read picks up the user the login just stored.
		com.tornerio.utils.CurrentUser.markDirty();
	}

	/**
	 * Depth-first search in child order; returns the first TextView whose text equals text
	 * exactly, or null. Views that are not ViewGroups end the loop at once.
	 */
	private static View findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String get(String url) throws Exception {
		// Opens with the default GET method.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		return read(c);
	}

	private static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Must come before getOutputStream to send a body; the form is written as given, so
		// callers supply text that needs no URL encoding.
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return read(c);
	}

	private static String read(HttpURLConnection c) throws Exception {
		// getInputStream throws for HTTP error statuses, so a request the server rejects fails the
		// test instead of returning a body.
		try (InputStream in = c.getInputStream()) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read gives -1 at end of stream; the buffer is never empty, so it never returns 0
			// before the end.
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			// Decoded as UTF-8 whatever the response's Content-Type says.
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
