package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 18, the wallet, through the app's own screens: binding a bank card and recharging refuse an
 * empty required field with the code's message; the finance application does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() {
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void bankCardNeedsItsBank() {
		MoneyToBindBankCardActivity bind = Robolectric.buildActivity(MoneyToBindBankCardActivity.class).setup().get();
		bind.findViewById(R.id.txt_enter_binding).performClick();
		assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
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
}
