package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.example.ui.R;
import com.example.ui.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 18, orders and paying an order, through the app's own screens: the order tabs switch and a
 * refund reason comes back to the order list; the Alipay stand-in answers unpaid, so the pay-mode
 * screen stays open, and only the test's own PayTask.setTestResult makes a paid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@After
	public void tearDown() {
		PayTask.setTestResult(null);
	}

	@Test
	public void orderTabsSwitchAndRefundReasonReturns() {
		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		ViewPager pager = (ViewPager) orders.findViewById(R.id.order_management_main_layout_vPager);
		orders.findViewById(R.id.ending_btn).performClick();
		assertEquals(2, pager.getCurrentItem());

		OrderManagementRefundActivity refund = Robolectric.buildActivity(OrderManagementRefundActivity.class).setup().get();
		((EditText) refund.findViewById(R.id.order_management_refund_ed)).setText("货物破损");
		refund.findViewById(R.id.order_management_refund_submit).performClick();
		assertEquals(3333, shadowOf(refund).getResultCode());
		assertEquals("货物破损", shadowOf(refund).getResultIntent().getStringExtra("refundText"));
	}

	@Test
	public void alipayAnswersUnpaidUnlessTheTestSaysPaid() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, Order_PayMent_Mode_Activity.class);
		intent.putExtra("order", "{\"data\":[{\"OrderID\":\"5\",\"MainOrderID\":\"M5\",\"ProductName\":\"PP\",\"priceAll\":12.5}]}");
		Order_PayMent_Mode_Activity pay = Robolectric.buildActivity(Order_PayMent_Mode_Activity.class, intent).setup().get();

		// Alipay asks the server to sign the order first; with no server the screen says so.
		pay.findViewById(R.id.order_payment_mode_zhifubao).performClick();
		waitForPayTask();
		assertEquals(app.getString(R.string.connect_timeout_text), ShadowToast.getTextOfLatestToast());

		// With a signed order string (as AliSignCallback hands it on) the stand-in PayTask answers
		// "cancelled": nothing is paid and the screen stays.
		pay.launchAlipay("out_trade_no=\"M5\"", "sig");
		waitForPayTask();
		assertFalse(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());

		PayTask.setTestResult("resultStatus={9000};memo={};result={}");
		pay.launchAlipay("out_trade_no=\"M5\"", "sig");
		waitForPayTask();
		Intent result = shadowOf(pay).getNextStartedActivity();
		assertNotNull(result);
		assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("2", result.getStringExtra("payMode"));
		assertTrue(pay.isFinishing());
	}

	/** Runs the AsyncTask's background work and its result on the main looper. */
	private static void waitForPayTask() {
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper();
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
