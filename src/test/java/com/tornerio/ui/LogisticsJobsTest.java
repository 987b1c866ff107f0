package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * Issue 19, logistics, through the app's own screens: registering a vehicle, sending goods and
 * offering to carry a cargo refuse an empty required field with the code's message; a carriage
 * detail that can't be loaded shows "no data".
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() throws InterruptedException {
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		// The logistics menu ignores a tap within a second of the last (CommonUtils.isClickAllowed).
		Thread.sleep(1100);
	}

	@Test
	public void vehicleRegistrationNeedsItsTypeThenTheShipsPort() {
		ZMLogisticsActivity logistics = Robolectric.buildActivity(ZMLogisticsActivity.class).setup().get();
		logistics.findViewById(R.id.ll_enter).performClick();
		Intent enterIntent = shadowOf(logistics).getNextStartedActivity();
		assertEquals(LogisticsEnterActivity.class.getName(), enterIntent.getComponent().getClassName());

		LogisticsEnterActivity enter = Robolectric.buildActivity(LogisticsEnterActivity.class, enterIntent).setup().get();
		enter.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入车型", ShadowToast.getTextOfLatestToast());

		// A ship shows the ship fields instead, and asks for its own.
		enter.findViewById(R.id.rb_carriage_by_sea).performClick();
		assertEquals(View.VISIBLE, enter.findViewById(R.id.ll_other_carriage).getVisibility());
		((EditText) enter.findViewById(R.id.et_ship_type)).setText("散货船");
		((EditText) enter.findViewById(R.id.et_ship_load_weight)).setText("5000");
		((TextView) enter.findViewById(R.id.tv_empty_ship_date)).setText("2024-06-01");
		enter.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择空船港口", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendingGoodsNeedsTheStartPlace() {
		// The start date is today's unless picked; the start province and city are not.
		ZMSendOutGoodsActivity send = Robolectric.buildActivity(ZMSendOutGoodsActivity.class).setup().get();
		send.findViewById(R.id.enter_btn).performClick();
		assertEquals("请选择起始地省市", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void carryingOfferNeedsTheUnitPrice() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptCarriageActivity.class);
		intent.putExtra("id", 12);
		intent.putExtra("shipType", "海运");
		AcceptCarriageActivity accept = Robolectric.buildActivity(AcceptCarriageActivity.class, intent).setup().get();
		accept.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入单价", ShadowToast.getTextOfLatestToast());
		assertFalse(accept.isFinishing());
	}

	@Test
	public void carriageDetailWithoutAnAnswerShowsNoData() throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptCarriageDetailActivity.class);
		intent.putExtra("from", 1);
		intent.putExtra("Id", "12");
		AcceptCarriageDetailActivity detail = Robolectric.buildActivity(AcceptCarriageDetailActivity.class, intent).setup().get();
		TextView empty = (TextView) detail.findViewById(R.id.tv_carriage_detail_empty);
		for (int i = 0; i < 50 && empty.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(detail.getString(R.string.without_data), empty.getText().toString());
	}
}
