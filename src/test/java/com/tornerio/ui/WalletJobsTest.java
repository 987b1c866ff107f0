package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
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
 * Issue 18, the wallet, through the app's own screens: binding a bank card and recharging refuse an
 * empty required field with the code's message; the finance application does the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.wallet.againstserver")
public class WalletJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);
	static String userId;

	static {
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() throws Exception {
		if (userId == null) {
			// An account on the stand-in, as RegisterActivity and LoginNewActivity make it.
			String base = "http://127.0.0.1:" + SERVER.port();
			read(new URL(base + "/getSmsCode.aspx?mobilePhone=13700000007"));
			read(new URL(base + "/ver3.0/UserReg.ashx?UserCustomerName=13700000007&Pwd=secret123&niName=alice&Sex=1&LastCode="
					+ SERVER.lastCode("13700000007")));
			String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("secret123".getBytes("UTF-8"))));
			String login = read(new URL(base + "/ver3.0/AppLogin.ashx?UserCustomerName=13700000007&miPass=" + md5));
			userId = JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
		}
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = userId;
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void bankCardNeedsItsBankThenIsBound() throws InterruptedException {
		MoneyToBindBankCardActivity bind = Robolectric.buildActivity(MoneyToBindBankCardActivity.class).setup().get();
		bind.findViewById(R.id.txt_enter_binding).performClick();
		assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());

		for (int i = 0; i < 50 && bind.list.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		bind.findViewById(R.id.bank_account_linear).performClick();
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_listview);
		banks.getAdapter().getView(0, null, banks).findViewById(R.id.item_text_one_layout).performClick();
		((android.widget.TextView) bind.findViewById(R.id.edit_account_name)).setText("张三");
		((EditText) bind.findViewById(R.id.edit_bank_code)).setText("6222 0212 3456 7890");
		bind.findViewById(R.id.txt_enter_binding).performClick();
		for (int i = 0; i < 50 && !bind.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals(8888, shadowOf(bind).getResultCode());
	}

	@Test
	public void rechargeNeedsAnAmount() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
		intent.putExtra("from", "recharge");
		RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		recharge.findViewById(R.id.summitUpdate).performClick();
		assertEquals(recharge.getString(R.string.amount_not_less_than_one_yuan, "0.01"), ShadowToast.getTextOfLatestToast());
		assertFalse(recharge.isFinishing());
	}

	@Test
	public void financeApplicationNeedsTheCompany() {
		SoleFinancialActivity finance = Robolectric.buildActivity(SoleFinancialActivity.class).setup().get();
		finance.findViewById(R.id.tv_quick_apply).performClick();
		Intent applyIntent = shadowOf(finance).getNextStartedActivity();
		assertEquals("5", applyIntent.getStringExtra("zhaoMeiType"));
		FinancialApplyActivity apply = Robolectric.buildActivity(FinancialApplyActivity.class, applyIntent).setup().get();
		((EditText) apply.findViewById(R.id.et_company_name)).setText("");
		apply.findViewById(R.id.tv_quick_apply).performClick();
		assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
	}

	private static String read(URL url) throws Exception {
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}
}
