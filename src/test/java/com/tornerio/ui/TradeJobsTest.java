package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 17 through the app's own screens: publishing a purchase request, an entrusted purchase of
 * a bulk listing and an inquiry each refuse an empty required field with the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void purchaseRequestNeedsLoginThenCategory() {
		Intent intent = new Intent(app, ReleaseCaigouActivity.class);
		intent.putExtra("strType", "777");
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		release.findViewById(R.id.ciagou_btn).performClick();
		assertNotNull("a logged-out user is asked to log in", ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getTextOfLatestToast());

		storeLoggedInUser();
		release.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void entrustedPurchaseWithEmptyFormAsksToCompleteIt() {
		storeLoggedInUser();
		CompanyReleaseBean.DataListBean listing = new CompanyReleaseBean.DataListBean();
		listing.setId(3);
		listing.setMaterialName("PP");
		listing.setNumber("20");
		listing.setPrice(0);
		listing.setCreateTime("2024-05-01 10:00:00");
		Intent intent = new Intent(app, Bulk_SlEntrustCaigouActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", listing);
		intent.putExtras(bundle);
		intent.putExtra("strType", "999");
		Bulk_SlEntrustCaigouActivity entrust = Robolectric.buildActivity(Bulk_SlEntrustCaigouActivity.class, intent).setup().get();
		entrust.findViewById(R.id.entrustciagou_btn).performClick();
		assertEquals("请完善*标记的内容", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inquiryWithoutQuantityAsksForIt() throws InterruptedException {
		Intent intent = new Intent(app, ImmediateInquiryActivity.class);
		intent.putExtra("InquiryType", 2);
		intent.putExtra("title", "直接询价");
		intent.putExtra("ProductIDs", "11");
		intent.putExtra("AccountIDs", "5");
		intent.putExtra("CompanyName", "Acme");
		ImmediateInquiryActivity inquiry = Robolectric.buildActivity(ImmediateInquiryActivity.class, intent).setup().get();
		// The confirm button ignores a second tap within a second (CommonUtils.isClickAllowed).
		Thread.sleep(1100);
		inquiry.findViewById(R.id.tv_confirm).performClick();
		assertEquals("请输入采购数量", ShadowToast.getTextOfLatestToast());
	}

	/** A logged-in user as the login stores one. */
	private void storeLoggedInUser() {
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		assertEquals("7", CurrentUser.getInstance().userCustomerId);
	}
}
