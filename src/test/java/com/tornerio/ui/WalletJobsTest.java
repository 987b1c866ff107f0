/*
 * Drives the wallet and finance screens under Robolectric against a TradeServer running in this
 * JVM, and in the last two tests against a short-lived JDK HttpServer. The static block sets the
 * trade host properties before any test runs. setUp creates and logs in one account through plain
 * HTTP calls only while userId is null, and before every test it reseeds the local user table with
 * that id. Each test builds activities and clicks their views, then polls by sleeping and idling
 * the main looper until network callbacks have landed. It then checks toasts, started intents,
 * result codes, registered receivers or the captured request body.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.tornerio.bean.response.AccountMoneyResponse;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet, through the app's own screens: the account screen opens income management
 * with the server's sums and its bank card row the card management; the withdrawal listens once for
 * a bound card and stops when closed; binding a bank card and recharging refuse an empty required field with the
 * code's message; a withdrawal takes the pay password and the server refuses more than the balance;
 * the finance application refuses an empty company and is sent with the user's id and its screen's type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.wallet.againstserver")
public class WalletJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);
	/**
	 * Filled by the first setUp from the login reply and kept static, so later tests in the same
	 * loaded class reuse the account instead of registering again.
	 */
	static String userId;

	static {
		// Static initializers run in textual order, so SERVER has already started and port()
		// returns the port it actually bound when TradeServer.start(0) was called.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() throws Exception {
		// Registration runs as a fixed sequence: request an SMS code, register with the code the
		// server reports through lastCode, then log in with the hashed password.
		if (userId == null) {
			// An account on the stand-in, as RegisterActivity and LoginNewActivity make it.
			String base = "http://127.0.0.1:" + SERVER.port();
			// The SMS request makes the server issue a code for this number, which lastCode reads
			// back for the LastCode parameter below.
			read(new URL(base + "/getSmsCode.aspx?mobilePhone=13700000007"));
			read(new URL(base + "/ver3.0/UserReg.ashx?UserCustomerName=13700000007&Pwd=secret123&niName=alice&Sex=1&LastCode="
					+ SERVER.lastCode("13700000007")));
			// The password goes out as lowercase hex MD5. BigInteger with signum 1 reads the 16
			// digest bytes as a non-negative number, and %032x pads it to 32 digits, so a digest
			// starting with zero bytes still gives a full-length string.
			String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("secret123".getBytes("UTF-8"))));
			String login = read(new URL(base + "/ver3.0/AppLogin.ashx?UserCustomerName=13700000007&miPass=" + md5));
			// The login reply is a JSON array, and the id comes from the UserCustomerId field of
			// its first object.
			userId = JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
		}
		// Clearing first leaves exactly one local user row for every test, whatever earlier tests
		// inserted. The row pairs the server-issued id with a fixed name and UserKey.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = userId;
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		// Set on every run, together with the fresh row, so each screen starts as for the same
		// signed-in user.
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void bankCardNeedsItsBankThenIsBound() throws InterruptedException {
		// The first click comes before any bank is chosen, so the check for an empty bank field
		// fires before any request is sent.
		MoneyToBindBankCardActivity bind = Robolectric.buildActivity(MoneyToBindBankCardActivity.class).setup().get();
		bind.findViewById(R.id.txt_enter_binding).performClick();
		assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());

		// Polls up to 50 rounds of 50 ms, about 2.5 s, until bind.list has been filled from the
		// server. Each round idles the main looper so posted callbacks run.
		for (int i = 0; i < 50 && bind.list.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The bank row opens a dialog with a list. The first row is built through getView and its
		// inner layout is clicked directly, choosing that bank.
		bind.findViewById(R.id.bank_account_linear).performClick();
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_listview);
		banks.getAdapter().getView(0, null, banks).findViewById(R.id.item_text_one_layout).performClick();
		((android.widget.TextView) bind.findViewById(R.id.edit_account_name)).setText("张三");
		((EditText) bind.findViewById(R.id.edit_bank_code)).setText("6222 0212 3456 7890");
		// This second click sends the bind request. The loop then waits until the activity
		// finishes, after which the toast and the result code it set are checked.
		bind.findViewById(R.id.txt_enter_binding).performClick();
		for (int i = 0; i < 50 && !bind.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals(8888, shadowOf(bind).getResultCode());
	}

	@Test
	public void accountScreenOpensIncomeManagementWithTheServersSums() throws InterruptedException {
		// Waits for dataBean, which the account request fills, before clicking the row that hands
		// its sums to the next screen.
		Account_Management_New_One_Activity account = Robolectric.buildActivity(Account_Management_New_One_Activity.class).setup().get();
		for (int i = 0; i < 50 && account.dataBean == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		account.findViewById(R.id.rl_remaining_money).performClick();
		// getNextStartedActivity pops the intent recorded by the click. Robolectric does not
		// launch it, so the test builds MoneyAccountManageActivity from that intent to see the
		// sums it carries.
		Intent intent = shadowOf(account).getNextStartedActivity();
		assertEquals(MoneyAccountManageActivity.class.getName(), intent.getComponent().getClassName());
		MoneyAccountManageActivity income = Robolectric.buildActivity(MoneyAccountManageActivity.class, intent).setup().get();
		assertEquals("0.00", ((TextView) income.findViewById(R.id.tv_remaining_money)).getText().toString());
		// The account has no money (recharges stay unpaid), so the code refuses to withdraw.
		income.findViewById(R.id.tv_withdraw).performClick();
		assertEquals("当前可提现金额<100,不可提现", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountScreensCommissionWithdrawalOpensTheWithdrawalWithTheServersSums() throws InterruptedException {
		Account_Management_New_One_Activity account = Robolectric.buildActivity(Account_Management_New_One_Activity.class).setup().get();
		for (int i = 0; i < 50 && account.dataBean == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		account.findViewById(R.id.account_management_layout_commission_withdrawals).performClick();
		Intent intent = shadowOf(account).getNextStartedActivity();
		// The message makes a missing intent fail readably instead of with a NullPointerException
		// on the next line.
		assertTrue("the commission withdrawal row opens nothing", intent != null);
		assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
		WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
		// A new account has no money, so both the withdrawable and the pending sums render as
		// 0.00.
		assertEquals("可提现:0.00元", ((TextView) withdraw.findViewById(R.id.tv_withdraw_money)).getText().toString());
		assertEquals("待确定:0.00元", ((TextView) withdraw.findViewById(R.id.tv_limit_money)).getText().toString());
	}

	@Test
	public void accountScreensBankCardRowOpensTheCardManagement() {
		// No polling here, because the test checks only which activity the bank card row starts,
		// not any loaded sums.
		Account_Management_New_One_Activity account = Robolectric.buildActivity(Account_Management_New_One_Activity.class).setup().get();
		account.findViewById(R.id.rl_account_management_new_one_bank_card).performClick();
		Intent intent = shadowOf(account).getNextStartedActivity();
		assertTrue("the bank card row opens nothing", intent != null);
		assertEquals(MoneyManagingBankCardActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void withdrawalListensForABoundCardOnceAndStopsWhenClosed() {
		// The extras supply the sums that the account screen would otherwise pass on.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
		intent.putExtra("withdrawMoney", "0.00");
		intent.putExtra("limitMoney", "0.00");
		org.robolectric.android.controller.ActivityController<WithdrawActivity> withdraw =
				Robolectric.buildActivity(WithdrawActivity.class, intent).setup();
		// The card screen opened over it and closed again.
		withdraw.pause().stop().restart().start().resume();
		// Receivers are counted through an intent with this action. After the full pause-to-resume
		// cycle exactly one must be registered, so showing the screen again must not add a second
		// receiver. After destroy none may remain.
		Intent bound = new Intent("ToBindBankCardActivity");
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(bound).size());
		withdraw.pause().stop().destroy();
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(bound).size());
	}

	@Test
	public void withdrawalTakesThePayPasswordAndTheServerKeepsTheBalance() throws InterruptedException {
		// A pay password is set first through its own screen. The loop waits until that screen
		// finishes, and the flag then confirms the app recorded the password.
		SetPaymentPasswordActivity set = Robolectric.buildActivity(SetPaymentPasswordActivity.class).setup().get();
		((EditText) set.findViewById(R.id.edit_one_passward)).setText("123456");
		((EditText) set.findViewById(R.id.edit_two_password)).setText("123456");
		set.findViewById(R.id.txt_enter_btn).performClick();
		for (int i = 0; i < 50 && !set.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(MChatApplication.getInstance().isSetPayPassword);

		AccountMoneyResponse.TypesBean.BankBean card = new AccountMoneyResponse.TypesBean.BankBean();
		card.setBankName("中国工商银行");
		card.setBankNo("6222021234567890");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
		// A withdrawable sum of 500.00 lets the activity's own minimum check pass, unlike the 0.00
		// in the income test, so the request actually reaches the server, whose balance is zero.
		intent.putExtra("withdrawMoney", "500.00");
		intent.putExtra("limitMoney", "0.00");
		intent.putExtra("hasWithdrawMoney", "0.00");
		intent.putExtra("bankBean", card);
		WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
		((EditText) withdraw.findViewById(R.id.et_withdraw_sum)).setText("200");
		withdraw.findViewById(R.id.tv_get_withdraw).performClick();
		// idleFor advances the main looper clock 200 ms so that delayed tasks, such as showing the
		// password keypad popup, have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		GridView keys = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.gv_pay_num);
		// Six key presses fill the six-digit password. Per the comment below, positions 0 to 5
		// enter the password set above.
		for (int position = 0; position < 6; position++) {
			keys.performItemClick(null, position, position);
		}
		// Polls for this exact toast text, not merely for any toast, since the refusal arrives
		// only after the server replies.
		for (int i = 0; i < 50 && !"可提现金额不足".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Right password ("123456"), but the stand-in's balance is 0: the request is refused.
		assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
		// A refused withdrawal leaves the screen open.
		assertFalse(withdraw.isFinishing());
	}

	@Test
	public void payPasswordsThatDifferAreRefusedAtTheConfirmsWord() {
		SetPaymentPasswordActivity set = Robolectric.buildActivity(SetPaymentPasswordActivity.class).setup().get();
		((EditText) set.findViewById(R.id.edit_one_passward)).setText("123456");
		((EditText) set.findViewById(R.id.edit_two_password)).setText("654321");
		// The confirm button is found by its displayed text, and the first view carrying that text
		// is clicked.
		java.util.ArrayList<android.view.View> confirm = new java.util.ArrayList<>();
		set.getWindow().getDecorView().findViewsWithText(confirm, set.getString(R.string.confirm), android.view.View.FIND_VIEWS_WITH_TEXT);
		confirm.get(0).performClick();
		assertEquals(set.getString(R.string.err_password), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeNeedsAnAmount() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
		// The from extra is set to recharge.
		intent.putExtra("from", "recharge");
		RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
		// One idle runs tasks posted during setup before the submit click.
		shadowOf(Looper.getMainLooper()).idle();
		recharge.findViewById(R.id.summitUpdate).performClick();
		// With the amount left empty, the code shows the minimum-amount message formatted with
		// 0.01.
		assertEquals(recharge.getString(R.string.amount_not_less_than_one_yuan, "0.01"), ShadowToast.getTextOfLatestToast());
		assertFalse(recharge.isFinishing());
	}

	@Test
	public void financeApplicationNeedsTheCompany() {
		SoleFinancialActivity finance = Robolectric.buildActivity(SoleFinancialActivity.class).setup().get();
		finance.findViewById(R.id.tv_quick_apply).performClick();
		// The quick-apply intent must carry zhaoMeiType 5, and that same intent then builds the
		// form screen.
		Intent applyIntent = shadowOf(finance).getNextStartedActivity();
		assertEquals("5", applyIntent.getStringExtra("zhaoMeiType"));
		FinancialApplyActivity apply = Robolectric.buildActivity(FinancialApplyActivity.class, applyIntent).setup().get();
		((EditText) apply.findViewById(R.id.et_company_name)).setText("");
		apply.findViewById(R.id.tv_quick_apply).performClick();
		assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void financeApplicationIsSentWithTheUsersId() throws Exception {
		// The form as the server gets it: a listener in place of the application address.
		final java.util.concurrent.atomic.AtomicReference<String> form = new java.util.concurrent.atomic.AtomicReference<>();
		// Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
		com.sun.net.httpserver.HttpServer listener = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		listener.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			@Override
			public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
				// The raw form body is stored, then 200 is sent with length -1, meaning no
				// response body.
				form.set(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		listener.start();
		// The static URL is saved and put back in finally, so later tests see the original even
		// when an assertion fails.
		String address = com.tornerio.utils.ApiUrls.financingApplyUrl;
		// Only scheme, host and port change; the path and trailing ? stay, so the app builds the
		// request exactly as it would for the real address.
		com.tornerio.utils.ApiUrls.financingApplyUrl = "http://127.0.0.1:" + listener.getAddress().getPort() + "/ver4.0/FinancingApply.ashx?";
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialApplyActivity.class).putExtra("zhaoMeiType", "5");
			FinancialApplyActivity apply = Robolectric.buildActivity(FinancialApplyActivity.class, intent).setup().get();
			((EditText) apply.findViewById(R.id.et_company_name)).setText("明光化工有限公司");
			((EditText) apply.findViewById(R.id.et_financing_amount)).setText("50");
			((EditText) apply.findViewById(R.id.et_contact)).setText("alice");
			((EditText) apply.findViewById(R.id.et_phone)).setText("13700000007");
			apply.findViewById(R.id.tv_quick_apply).performClick();
			// Only the listener's reference is polled, because the body is recorded on the
			// HttpServer's thread, not on the main looper.
			for (int i = 0; i < 50 && form.get() == null; i++) {
				Thread.sleep(50);
			}
			// Wrapping the body in & matches the exact key=value pair at either end without also
			// matching a longer id that starts with the same digits. The body itself serves as the
			// failure message.
			assertTrue(form.get(), ("&" + form.get() + "&").contains("&UserCustomerId=" + userId + "&"));
		} finally {
			com.tornerio.utils.ApiUrls.financingApplyUrl = address;
			listener.stop(0);
		}
	}

	@Test
	public void applicationProcessFormIsSentWithItsOwnTypeOnceTheHeaderPictureHasCome() throws Exception {
		// The header picture list and the form as the server gets them: a listener in place of both addresses.
		final java.util.concurrent.atomic.AtomicReference<String> form = new java.util.concurrent.atomic.AtomicReference<>();
		// Set after any request has been answered. Here that means the header picture list, the
		// first request the screen makes.
		final java.util.concurrent.atomic.AtomicBoolean headerSent = new java.util.concurrent.atomic.AtomicBoolean();
		com.sun.net.httpserver.HttpServer listener = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		listener.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			@Override
			public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
				// POSTs are taken as the form. Any other method gets the header list, a success
				// reply with one item whose ImgUrl is empty.
				if ("POST".equals(exchange.getRequestMethod())) {
					form.set(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
					exchange.sendResponseHeaders(200, -1);
				} else {
					byte[] header = "{\"IsSuccess\":true,\"Types\":{\"DataList\":[{\"Seq\":7,\"ImgUrl\":\"\"}]}}".getBytes("UTF-8");
					exchange.sendResponseHeaders(200, header.length);
					exchange.getResponseBody().write(header);
				}
				exchange.close();
				headerSent.set(true);
			}
		});
		listener.start();
		String address = com.tornerio.utils.ApiUrls.financingApplyUrl;
		String headerAddress = com.tornerio.utils.ApiUrls.financingHeaderImgUrl;
		String base = "http://127.0.0.1:" + listener.getAddress().getPort();
		com.tornerio.utils.ApiUrls.financingApplyUrl = base + "/ver4.0/FinancingApply.ashx?";
		com.tornerio.utils.ApiUrls.financingHeaderImgUrl = base + "/ver4.0/ZhaoMeiAPI.ashx?action=GetAdImgData&adtype=jinrong";
		try {
			// 申请流程 (type 6) of the finance screen.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialApplyActivity.class).putExtra("zhaoMeiType", "6");
			FinancialApplyActivity apply = Robolectric.buildActivity(FinancialApplyActivity.class, intent).setup().get();
			for (int i = 0; i < 50 && !headerSent.get(); i++) {
				Thread.sleep(50);
			}
			// The extra 200 ms and the idle let the header reply's callback reach the main thread
			// before the form is filled and sent.
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			((EditText) apply.findViewById(R.id.et_company_name)).setText("明光化工有限公司");
			((EditText) apply.findViewById(R.id.et_financing_amount)).setText("50");
			((EditText) apply.findViewById(R.id.et_contact)).setText("alice");
			((EditText) apply.findViewById(R.id.et_phone)).setText("13700000007");
			apply.findViewById(R.id.tv_quick_apply).performClick();
			for (int i = 0; i < 50 && form.get() == null; i++) {
				Thread.sleep(50);
			}
			// The type passed as zhaoMeiType 6 must come back as the FType field of the form.
			assertTrue(form.get(), ("&" + form.get() + "&").contains("&FType=6&"));
		} finally {
			com.tornerio.utils.ApiUrls.financingApplyUrl = address;
			com.tornerio.utils.ApiUrls.financingHeaderImgUrl = headerAddress;
			listener.stop(0);
		}
	}

	/**
	 * The \A delimiter makes the whole stream one token. An empty body has no token, so hasNext is
	 * false and "" is returned.
	 */
	private static String read(URL url) throws Exception {
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}
}
